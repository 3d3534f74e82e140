/*
 * Draws animated decorative borders as modifiers. glowBorder strokes the shape's outline each
 * frame with a linear gradient whose end points slide back and forth, and it can stop drawing
 * after a time limit. snakify draws one dash that travels around the outline. It keeps an
 * Animatable and two flags in remembered state and hands their setters to snakifyCoroutine inside
 * a LaunchedEffect. Its draw block reads that state on every frame. glowColorList supplies one of
 * two preset palettes.
 */
package animations

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import theme.PrimaryColor
import theme.SecondaryColor

@Composable
fun Modifier.glowBorder(
    width: Dp = 4.dp,
    shape: Shape = RoundedCornerShape(8.dp),
    duration: Duration? = null,
    key: Any? = null
): Modifier {
    // The first and last stops are both cyan, so the gradient starts and ends on the same color.
    val colors = listOf(
        Color.Cyan,
        Color.Magenta,
        Color.Yellow,
        Color.Cyan
    )

    val transition = rememberInfiniteTransition()
    // Runs from 0 to 1 in 2000 ms and back again, linearly and forever; because it is read inside
    // drawBehind, each change only triggers a redraw.
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Gate read by the draw block; once it is false the border is no longer drawn, while the
    // modifier stays attached.
    var isGlowing by remember { mutableStateOf(true) }

    // Glows until the optional duration has passed
    LaunchedEffect(key, duration) {
        // The effect restarts whenever key or duration changes, which cancels any pending delay
        // and shows the glow again; a null duration leaves the glow on indefinitely.
        isGlowing = true
        duration?.let {
            delay(it.inWholeMilliseconds)
            isGlowing = false
        }
    }

    return then(Modifier.drawBehind {
        if (!isGlowing) return@drawBehind

        val strokeWidth = width.toPx()

        // At progress 0 the gradient runs from top-left (0,0) to bottom-right (w,h), and at 1 it
        // runs from (w,0) to (0,h), so the color bands sweep across the box; for a 200 px wide box
        // at progress 0.25, start is (50,0) and end is (150,h).
        val startOffset = Offset(size.width * progress, 0f)
        val endOffset = Offset(size.width * (1 - progress), size.height)

        val brush = Brush.linearGradient(
            colors = colors,
            start = startOffset,
            end = endOffset
        )

        // Built from the current draw size on each frame, so the border follows any resize of the
        // element.
        val outline = shape.createOutline(size, layoutDirection, this)

        drawOutline(
            outline = outline,
            brush = brush,
            style = Stroke(width = strokeWidth)
        )
    })
}

/**
 * Returns a fixed green, yellow and cyan palette when standard is true, otherwise the two theme
 * colors followed by blue.
 */
fun glowColorList(standard: Boolean): List<Color> {
    if (standard) {
        return listOf(
            Color.Green,
            Color.Yellow,
            Color.Cyan
        )
    }
    return listOf(PrimaryColor, SecondaryColor, Color.Blue)
}

/**
 * composed gives each element its own remembered Animatable and flags.
 */
fun Modifier.snakify(
    glowColor: Color = Color.Green,
    stepMillis: Float = 1f,
    offsetX: Dp = 4.dp,
    offsetY: Dp = 40.dp,
    duration: Duration = 1.seconds,
    mirrored: Boolean = true,
    strokeWidth: Float = 1f,
    reverse: Boolean = false,
    pauseDuration: Duration = 500.milliseconds,
    shape: Shape = RectangleShape,
    filled: Boolean = false,
    glowColors: List<Color> = listOf(
        Color.Green,
        Color.Yellow,
        Color.Cyan
    ),
    delayTime: Duration = 1.seconds,
    key: Any? = null
): Modifier = composed {
    val density = LocalDensity.current
    val offsetXp = with(density) { offsetX.toPx() }
    val offsetYp = with(density) { offsetY.toPx() }
    // Animation length in ms handed to tween is duration divided by stepMillis; for example 1 s
    // with stepMillis 2 gives 500, and the defaults give 1000.
    val total = (duration.inWholeMilliseconds / stepMillis).toInt()

    val animProgress = remember { Animatable(0f) }
    var animating by remember { mutableStateOf(false) }
    var inReverse by remember { mutableStateOf(false) }

    // The run restarts when key, reverse or delayTime changes; total and pauseDuration are
    // captured when the effect launches.
    LaunchedEffect(key, reverse, delayTime) {
        snakifyCoroutine(delayTime.inWholeMilliseconds, animProgress, { animating = it }, reverse, total, pauseDuration.inWholeMilliseconds, { inReverse = it })
    }

    drawBehind {
        // Nothing is drawn before the start delay ends or while progress sits at 1, which includes
        // the pause in reverse mode.
        if (!animating) return@drawBehind
        if (animProgress.value < 1f) {
            // Perimeter of the bounding rectangle in px; a 100 by 50 box gives 300.
            val totalLength =
                (size.width + size.height) * 2
            // Without reverse and with mirrored, progress runs from 1 to 0, so the dash moves the
            // other way; in reverse mode the first pass runs forward and the pass after the pause
            // runs backward.
            val progress =
                if (!reverse) {
                    if (mirrored) 1f - animProgress.value else animProgress.value
                } else {
                    if (!inReverse) animProgress.value else 1f - animProgress.value
                }
            // Dash plus gap equals the perimeter, so exactly one dash shows; in the 300 px example
            // with offsetY at 40 px, the gap is 260.
            val visible = totalLength - offsetYp
            // With strokeWidth 1 the phase goes from 0 to the full perimeter, which is one lap per
            // pass; strokeWidth scales how many laps are run.
            val pathPhase = progress * strokeWidth * totalLength

            // A single dash of offsetY length moved around the outline by the phase
            val effect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(offsetYp, visible),
                phase = pathPhase.toFloat()
            )

            // Filled mode colors the dash with a sweep gradient centred on the box, so its color
            // depends on where it sits on the outline; otherwise it uses the single glowColor, and
            // in both cases offsetX sets the stroke thickness.
            if (filled) {
                val sweepBrush = Brush.sweepGradient(
                    colors = glowColors,
                    center = Offset(
                        x = size.width / 2,
                        y = size.height / 2
                    )
                )
                drawOutline(
                    outline = shape.createOutline(
                        size,
                        layoutDirection,
                        this
                    ),
                    brush = sweepBrush,
                    style = Stroke(
                        width = offsetXp,
                        pathEffect = effect
                    )
                )
            } else {
                drawOutline(
                    outline = shape.createOutline(
                        size,
                        layoutDirection,
                        this
                    ),
                    color = glowColor,
                    style = Stroke(
                        width = offsetXp,
                        pathEffect = effect
                    )
                )
            }
        }
    }
}
