package ui.dialogs

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlin.time.Duration
import kotlinx.coroutines.delay

/** A ring that empties over [duration] around [content]; [onClick] runs when it is empty or on a tap. */
@Composable
fun CountdownRing(size: Dp, color: Color, duration: Duration, onClick: () -> Unit, content: @Composable () -> Unit) {
    // Keyed on duration, so a new duration refills the ring and restarts the countdown.
    val left = remember(duration) { Animatable(1f) }
    LaunchedEffect(duration) {
        // Duration in whole milliseconds, e.g. 5 s gives tween(5000). Linear, so the ring empties
        // at a steady rate.
        left.animateTo(0f, tween(duration.inWholeMilliseconds.toInt(), easing = LinearEasing))
        // Runs only after the animation completes. Leaving composition cancels the effect first,
        // and onClick is then not called.
        onClick()
    }
    Box(Modifier.size(size).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = { left.value }, modifier = Modifier.size(size), color = color)
        content()
    }
}

/**
 * Counts from 0 to [target] over [duration], starting after [startDelay], again and again when
 * [repeat]; [content] gets the current count and whether it reached the target.
 */
@Composable
fun AnimatedCounter(
    target: Int,
    startDelay: Duration,
    duration: Duration,
    repeat: Boolean,
    content: @Composable (Int, Boolean) -> Unit,
) {
    val count = remember { Animatable(0f) }
    // Restarts when target or duration changes. A change to startDelay alone does not restart it.
    LaunchedEffect(target, duration) {
        delay(startDelay)
        do {
            // Snaps back to 0 so every pass, repeats included, counts up from zero.
            count.snapTo(0f)
            count.animateTo(target.toFloat(), tween(duration.inWholeMilliseconds.toInt(), easing = LinearEasing))
        } while (repeat)
    }
    // Reached is true only at the end of a pass. With repeat it turns false again at the next
    // snap.
    content(count.value.toInt(), count.value >= target)
}
