/*
 * Holds horizontal and vertical padding floats, built once at class load by Dp.i from 16 and 5 and
 * read through getters on INSTANCE.
 */
package app.display;

import s1.Dp;

public final class ListItemDimens {
    public static final ListItemDimens INSTANCE = new ListItemDimens();
    public static final float horizontalPadding = Dp.i(16);
    public static final float verticalPadding = Dp.i(5);

    public final float getHorizontalPadding() {
        return horizontalPadding;
    }

    public final float getVerticalPadding() {
        return verticalPadding;
    }
}
