/*
 * Draws a gradient border behind a composable's content through a composed modifier. A remembered
 * flag decides whether the border is drawn at all, and a coroutine keyed on key and duration
 * resets that flag. An infinite transition supplies the rotation angle only while the border is
 * animating and active. The draw step turns that angle into the gradient's start and end points.
 */
package effects

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.cos
import kotlin.math.sin
import kotlin.time.Duration

/**
 * Draws a gradient of [colors] along the shape's outline; with [animate] the gradient turns
 * around the shape, with [glow] a faint wider stroke (a quarter of [glowRadius]) lies under it.
 * The border shows for [duration] after the first composition or a change of [key]; a null
 * duration keeps it.
 */
fun Modifier.animatedBorder(
    borderWidth: Dp,
    colors: List<Color>,
    shape: Shape = RectangleShape,
    glowRadius: Dp = 0.dp,
    duration: Duration? = null,
    animate: Boolean = true,
    glow: Boolean = false,
    key: Any? = null,
): Modifier = composed {
    // Starts true so the border shows on first composition, and it survives recompositions; only
    // the effect below changes it.
    var active by remember { mutableStateOf(true) }
    // A change of key or duration cancels any pending delay and restarts the effect, and setting
    // active first shows the border again before the new countdown.
    LaunchedEffect(key, duration) {
        active = true
        duration?.let {
            delay(it)
            active = false
        }
    }
    // The transition is composed only in this branch, so an inactive or still border holds at 0
    // degrees with no running animation.
    val angle = if (animate && active) {
        val turn by rememberInfiniteTransition().animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(2000, easing = LinearEasing))
        )
        turn
    } else 0f

    drawBehind {
        // Nothing is drawn once the duration has passed or when colors is empty, which also keeps
        // colors.first() below from failing.
        if (!active || colors.isEmpty()) return@drawBehind
        val rad = Math.toRadians(angle.toDouble())
        // At 90 degrees the arm is (0, half the shorter side), so the gradient runs top to bottom
        // through the centre; at 0 degrees it runs left to right.
        val arm = Offset(cos(rad).toFloat(), sin(rad).toFloat()) * (size.minDimension / 2)
        // Appending the first colour closes the loop, e.g. [red, blue] becomes red, blue, red, so
        // the ends match as the gradient turns.
        val brush = Brush.linearGradient(colors + colors.first(), start = center - arm, end = center + arm)
        val outline = shape.createOutline(size, layoutDirection, this)
        if (glow) {
            // The glow goes down first so the solid stroke lies over it; a 2dp border with a 16dp
            // glowRadius gives a 6dp stroke at 30% alpha.
            drawOutline(outline, brush, alpha = 0.3f, style = Stroke(borderWidth.toPx() + glowRadius.toPx() / 4))
        }
        drawOutline(outline, brush, style = Stroke(borderWidth.toPx()))
    }
}
