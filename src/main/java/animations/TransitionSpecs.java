/*
 * Builds two shared transitions once at class load, each by joining a default-argument transition
 * with a second one through c, and hands out those same instances from the getters.
 */
package animations;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import x.J_2;
import x.j_2;

public final class TransitionSpecs {

    public static final TransitionSpecs instance;
    public static final EnterTransition springFadeSpec;
    public static final ExitTransition tweenFadeSpec;

    static {
        TransitionSpecs transitionSpecs = new TransitionSpecs();
        instance = transitionSpecs;
        // The second enter part takes j_2.l(600, 0, J_2.m(), 2, null) and 0.8f; the exit part
        // below takes j_2.l(500, 0, null, 6, null) with the same 0.8f.
        springFadeSpec = EnterExitTransitionKt.o(null, 0, 3, null).c(EnterExitTransitionKt.s(j_2.l(600, 0, J_2.m(), 2, null), 0.8f, 0L, 4, null));
        tweenFadeSpec = EnterExitTransitionKt.q(null, 0, 3, null).c(EnterExitTransitionKt.u(j_2.l(500, 0, null, 6, null), 0.8f, 0L, 4, null));
    }

    public final EnterTransition getSpringFadeSpec() {
        return springFadeSpec;
    }

    public final ExitTransition getTweenFadeSpec() {
        return tweenFadeSpec;
    }
}
