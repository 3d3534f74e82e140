/*
 * Holds five spacing floats, built once at class load by Dp.i and read through getters on
 * INSTANCE. bottomSpacing, which has the same input of 24 as topSpacing, has no getter.
 * heroSpacing uses the same input of 50 as CardDimens.heroSpacing.
 */
package app.display;

import s1.Dp;

public final class ScreenDimens {
    public static final ScreenDimens INSTANCE = new ScreenDimens();
    public static final float topSpacing = Dp.i(24);
    public static final float bottomSpacing = Dp.i(24);
    public static final float heroSpacing =  Dp.i(50);
    public static final float sidePadding = Dp.i(16);
    public static final float contentPadding = Dp.i(16);

    public final float getHeroSpacing() {
        return heroSpacing;
    }

    public final float getSidePadding() {
        return sidePadding;
    }

    public final float getTopSpacing() {
        return topSpacing;
    }

    public final float getContentPadding() {
        return contentPadding;
    }
}
