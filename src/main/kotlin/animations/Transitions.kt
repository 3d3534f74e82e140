package animations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut

/** Fade plus scale from/to 80 % (TransitionSpecs.java holds the same through R8 names). */
object TransitionSpecs {
    /**
     * Only the scale uses the 600 ms cubic easing; the fade keeps its default spec.
     */
    val enter: EnterTransition = fadeIn() + scaleIn(tween(600, easing = EaseInOutCubic), initialScale = 0.8f)
    /**
     * The exit is 100 ms shorter than the enter, and its scale uses the default easing.
     */
    val exit: ExitTransition = fadeOut() + scaleOut(tween(500), targetScale = 0.8f)
}

/** Fades of a given length in milliseconds. */
object Transitions {
    /**
     * The call is fully qualified so that it plainly means Compose's fadeIn and not this member.
     */
    fun fadeIn(durationMillis: Int): EnterTransition = androidx.compose.animation.fadeIn(tween(durationMillis))
    fun fadeOut(durationMillis: Int): ExitTransition = androidx.compose.animation.fadeOut(tween(durationMillis))
}

/** The 500 ms fade-in the screens enter with (FadeTransitions.java). */
object AppTransitions {
    val enterTransition: EnterTransition = fadeIn(tween(500))
}
