/*
 * Holds eight spacing floats, each built once at class load by Dp.i from a fixed number and read
 * through getters on the shared INSTANCE. The getters cover six of them, so sectionSpacing and
 * heroSpacing are reached only as public static fields. Several share an input: sectionSpacing and
 * listSpacing both use 24, and cardPadding and iconSpacing both use 16.
 */
package app.display;

import s1.Dp;

public final class CardDimens  {
    public static final CardDimens INSTANCE = new CardDimens();
    public static final float cardPadding = Dp.i(16);
    public static final float titleSpacing = Dp.i(20);
    public static final float sectionSpacing = Dp.i(24);
    public static final float listSpacing =  Dp.i(24);
    public static final float heroSpacing = Dp.i(50);
    public static final float iconSpacing = Dp.i(16);
    public static final float smallSpacing = Dp.i(5);
    public static final float chipSpacing = Dp.i(8);

    public final float getCardPadding() {
        return cardPadding;
    }

    public final float getSmallSpacing() {
        return smallSpacing;
    }

    public final float getChipSpacing() {
        return chipSpacing;
    }

    public final float getIconSpacing() {
        return iconSpacing;
    }

    public final float getTitleSpacing() {
        return titleSpacing;
    }

    public final float getListSpacing() {
        return listSpacing;
    }
}
