/*
 * Drives one snakify run: it waits out the delay, resets progress to 0, marks the run as
 * animating, then animates linearly to 1 over total ms. In reverse mode it pauses at 1, flips the
 * reverse flag and runs a second 0-to-1 pass, which the draw code maps backwards.
 */
package animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay
import androidx.compose.animation.core.LinearEasing

internal suspend fun snakifyCoroutine(
    delayTime: Long,
    animProgress: Animatable<Float, AnimationVector1D>,
    setAnimating: (Boolean) -> Unit,
    reverse: Boolean,
    total: Int,
    pauseDuration: Long,
    setInReverse: (Boolean) -> Unit
) {
    if (delayTime > 0) delay(delayTime)
    // Snapping before raising the flag keeps the first drawn frame at progress 0 when the effect
    // restarts.
    animProgress.snapTo(0f)
    setAnimating(true)

    if (!reverse) {
        animProgress.animateTo(
            1f,
            tween(
                total,
                easing = LinearEasing
            )
        )
    } else {
        animProgress.animateTo(
            1f,
            tween(
                total,
                easing = LinearEasing
            )
        )
        delay(pauseDuration)

        setInReverse(true)

        animProgress.snapTo(0f)
        animProgress.animateTo(
            1f,
            tween(
                total,
                easing = LinearEasing
            )
        )
    }
}
