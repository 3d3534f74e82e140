/*
 * Holds a gutter size and, in the nested DividerDimens, three smaller spacings. All are built once
 * by Dp.i from fixed numbers and read through getters on each class's own INSTANCE.
 */
package app.display;

import s1.Dp;

public final class SectionDimens {
    public static final SectionDimens INSTANCE = new SectionDimens();
    public static final float gutterSize = Dp.i(10);

    public final float getGutterSize() {
        return gutterSize;
    }

    /**
     * As a static nested class it is initialized on its own first use, separately from
     * SectionDimens, so its three values load only then.
     */
    public static final class DividerDimens {
        public static final DividerDimens INSTANCE = new DividerDimens();

        public static final float tinySpacing = Dp.i(5);
        public static final float iconGapSpacing = Dp.i(5);
        public static final float hairlineSpacing = Dp.i(2);

        public final float getIconGapSpacing() {
            return iconGapSpacing;
        }

        public final float getHairlineSpacing() {
            return hairlineSpacing;
        }

        public final float getTinySpacing() {
            return tinySpacing;
        }
    }
}
