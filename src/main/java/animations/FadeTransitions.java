/*
 * Holds one shared enter transition and one shared exit transition, each built once in the static
 * initializer from j_2.l(500, 0, null, 6, null) and then reused by every caller.
 */
package animations;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import x.j_2;

public final class FadeTransitions {
    public static final FadeTransitions instance;
    public static final EnterTransition fadeEnterSpec;
    /**
     * Holds the ExitTransition from EnterExitTransitionKt.I, not an enter transition; only
     * fadeEnterSpec has a getter.
     */
    public static final ExitTransition fadeEnterTransition;

    static {
        FadeTransitions fadeTransitions = new FadeTransitions();
        instance = fadeTransitions;
        EnterTransition enterTransition = EnterExitTransitionKt.D(j_2.l(500, 0, null, 6, null), null, 2, null);
        fadeEnterSpec = enterTransition;
        ExitTransition exitTransition = EnterExitTransitionKt.I(j_2.l(500, 0, null, 6, null), null, 2, null);
        fadeEnterTransition = exitTransition;
    }

    public final EnterTransition getFadeEnterSpec() {
        return fadeEnterSpec;
    }
}
