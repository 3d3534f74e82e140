/*
 * Holds five spacing floats, each computed once at class load by Dp.i from a fixed number. The
 * getters only read the static fields, so INSTANCE serves just as a handle. SizeComposables scales
 * trailingSpacing in its HorizontalSpacer pair and mediumSpacing in its VerticalSpacer pair; both
 * come from Dp.i(10).
 */
package app.display;

import s1.Dp;

public final class ButtonDimens {
    public static final ButtonDimens INSTANCE = new ButtonDimens();
    public static final float paddingStart = Dp.i(16);
    public static final float smallSpacing = Dp.i(5);
    public static final float mediumSpacing = Dp.i(10);
    public static final float trailingSpacing = Dp.i(10);
    public static final float largeSpacing = Dp.i(20);

    public final float getLargeSpacing() {
        return largeSpacing;
    }

    public final float getMediumSpacing() {
        return mediumSpacing;
    }

    public final float getSmallSpacing() {
        return smallSpacing;
    }

    public final float getTrailingSpacing() {
        return trailingSpacing;
    }

    public final float getPaddingStart() {
        return paddingStart;
    }
}
