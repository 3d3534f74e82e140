/*
 * Holds a horizontal and a vertical inset, built once at class load by Dp.i from 16 and 10 and
 * read through getters on INSTANCE.
 */
package app.display;

import s1.Dp;

public final class InsetDimens  {
    public static final InsetDimens INSTANCE = new InsetDimens();
    public static final float horizontalInset = Dp.i(16);
    public static final float verticalInset = Dp.i(10);

    public final float getHorizontalInset() {
        return horizontalInset;
    }

    public final float getVerticalInset() {
        return verticalInset;
    }
}
