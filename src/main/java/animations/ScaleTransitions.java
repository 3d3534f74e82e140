/*
 * Builds enter and exit transitions whose size or offset function returns one fixed packed value
 * for any input, with i placed in both 32-bit halves. Each call makes a new transition from
 * j_2.l(100, 0, L_2.e(), 2, null), using e_2.a.b() for enter and e_2.a.m() for exit.
 */
package animations;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import s1.r_2;

import t0.e_2;

import x.L_2;
import x.j_2;

public final class ScaleTransitions {

    public static final ScaleTransitions instance;

    static {
        ScaleTransitions scaleTransitions = new ScaleTransitions();
        instance = scaleTransitions;
    }

    public final EnterTransition createScaleEnter(final int i) {
        e_2 alignment = e_2.a.b();
        // The lambda drops the size it is given, so every size maps to the same packed i.
        return EnterExitTransitionKt.k(j_2.l(100, 0, L_2.e(), 2, null), alignment, false,
                size -> ScaleTransitions.createScaleEnter$lambda$11(i, (r_2) size), 4, null);
    }

    public static r_2 createScaleEnter$lambda$11(int i, r_2 size) {
        return toUniformIntSize(i, size);
    }

    public final ExitTransition createScaleExit(final int i) {
        e_2 alignment = e_2.a.m();
        return EnterExitTransitionKt.y(j_2.l(100, 0, L_2.e(), 2, null), alignment, false,
                size -> ScaleTransitions.createScaleExit$lambda$13(i, (r_2) size), 4, null);
    }

    public static r_2 createScaleExit$lambda$13(int i, r_2 size) {
        return toUniformIntOffset(i, size);
    }

    // Packs i into both the upper and lower 32 bits, ignoring the given size.
    public static final r_2 toUniformIntSize(int i, r_2 size) {
        long l = i;
        // The mask stops a negative i from sign-extending into the upper half; for i = 3 the long
        // is 0x0000000300000003, and for i = -1 every bit is set.
        return r_2.b(r_2.c((l & 4294967295L) | (l << 32)));
    }

    // Packs i into both the upper and lower 32 bits, ignoring the given size.
    public static final r_2 toUniformIntOffset(int i, r_2 size) {
        long l = i;
        return r_2.b(r_2.c((l & 4294967295L) | (l << 32)));
    }
}
