/*
 * Holds two spacing floats built by Dp.i, one from 10 and one from 0, read through getters on
 * INSTANCE.
 */
package app.display;

import s1.Dp;

public final class SpacerDimens {
    public static final SpacerDimens INSTANCE = new SpacerDimens();
    public static final float spacingSmall = Dp.i(10);
    public static final float noSpacing = Dp.i(0);

    public final float getSpacingSmall() {
        return spacingSmall;
    }

    public final float getNoSpacing() {
        return noSpacing;
    }
}
