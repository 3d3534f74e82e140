/*
 * Draws a horizontally scrolling pill of round step markers, one for each step from 1 to
 * stepCount, each coloured by that step's status in a map. Whenever the map changes, an effect
 * enlarges the marker for the map's first key for half a second and starts a scroll toward it. The
 * animated border around the row restarts with the same map as its key. Steps that are absent from
 * the map are drawn as not completed.
 */
package ui.dialogs

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import effects.animatedBorder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import steps.StepStatus
import app.display.coolTint6
import app.display.coolTint8
import app.display.lightTint9
import kotlin.time.Duration.Companion.seconds

@Composable
fun DiscreteProgressViewV2(
    modifier: Modifier = Modifier,
    stepCount: Int,
    completedSteps: Map<Int, StepStatus>,
    showConnectors: Boolean = false,
    darkTheme: Boolean,
    notCompletedColor: Color = Color.Gray,
    borderColor: Color = MaterialTheme.colorScheme.primary,
    completedColor: Color = MaterialTheme.colorScheme.primary,
    correctColor: Color = coolTint6,
    incorrectColor: Color = Color.Red,
) {

    val maxBarSize = 8.dp
    val currentDotSize = 12.dp
    val scrollState = rememberScrollState()
    // Holds the step number currently drawn at the larger dot size; null means every marker uses
    // the 8dp size.
    var stepValue by remember { mutableStateOf<Int?>(null) }
    val coroutineScope = rememberCoroutineScope()

    // Briefly highlights the first key of the completed steps, then scrolls towards it
    LaunchedEffect(completedSteps) {
        // An empty map gives null, so no marker grows and no scroll starts; "first" follows the
        // map's own iteration order.
        val step = completedSteps.keys.firstOrNull()
        stepValue = step

        // A new completedSteps map cancels this coroutine during the wait, and the restarted
        // effect then sets stepValue again.
        delay(timeMillis = 500L)
        step?.let {
            // The scroll is launched in the composition's scope rather than awaited, so stepValue
            // is reset right away while the scroll animation runs on.
            coroutineScope.launch {
                // 16 is one 8dp marker plus 8dp of spacing; for step 4, (4 - 1) * 16 = 48, which
                // is passed to animateScrollTo as a pixel position.
                scrollState.animateScrollTo(value = ((it - 1) * 16.dp.value).toInt())
            }
        }
        stepValue = null
    }

    // Remembered without a key, so the colours are chosen from darkTheme as it was at first
    // composition.
    val successBrush = remember {
        if (darkTheme) {
            listOf(
                Color.Green,
                Color.Yellow,
                Color.Cyan)
        } else {
            listOf(
                coolTint8,
                lightTint9,
                Color.Blue)
        }
    }


    val timeout = 2.seconds
    // The caller's modifier comes first, and the top padding sits outside the clip;
    // RoundedCornerShape(50) rounds the ends fully into a pill.
    val backgroundModifier = Modifier
        .then(modifier)
        .padding(top = maxBarSize)
        .clip(RoundedCornerShape(50))
        .background(MaterialTheme.colorScheme.surface)


    // Padding after the border keeps markers clear of it, and the 200dp width cap sits before
    // horizontalScroll, so markers beyond it scroll instead of widening the row.
    Row(
        modifier = backgroundModifier
            .animatedBorder(
                borderWidth = maxBarSize,
                animate = true,
                colors = successBrush,
                duration = timeout,
                key = completedSteps
            )
            .padding(maxBarSize)
            .widthIn(max = 200.dp)
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(space = maxBarSize, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Steps are 1-based: a stepCount of 0 or less draws nothing, and map keys outside
        // 1..stepCount are never shown.
        for (step in 1..stepCount) {

            val stepStatus = completedSteps[step] ?: StepStatus.NOT_COMPLETED

            val barColor = when (stepStatus) {
                StepStatus.COMPLETED -> completedColor
                StepStatus.CORRECT -> correctColor
                StepStatus.INCORRECT -> incorrectColor
                StepStatus.NOT_COMPLETED -> notCompletedColor
            }

            // Each marker animates over 300ms between 8dp and 12dp as stepValue moves on or off
            // its step.
            val stepSize by animateDpAsState(
                targetValue = if (stepValue == step) { currentDotSize } else { maxBarSize },
                animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing),
                label = "Step Size Animation"
            )

            var barModifier = Modifier
                .size(stepSize)
                .clip(CircleShape)
                .background(color = barColor)

            // The outline is added after the clip and background, so it is drawn as a 1dp ring on
            // top of the filled circle.
            if (showConnectors) {
                barModifier = barModifier.border(
                    width = 1.dp,
                    color = borderColor,
                    shape = CircleShape
                )
            }
            Box(modifier = barModifier)
        }
    }
}
