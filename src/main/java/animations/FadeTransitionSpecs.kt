/*
 * Holds a fade-in and fade-out pair that share one tween length, 500 ms by default, for use as
 * enter and exit transitions.
 */
package animations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween

class FadeTransitionSpecs(durationMillis: Int = 500) {
    val enter: EnterTransition = fadeIn(animationSpec = tween(durationMillis))
    val exit: ExitTransition = fadeOut(animationSpec = tween(durationMillis))
}
