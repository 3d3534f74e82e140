package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import theme.GreenColor

/**
 * One segment per question; [progress] holds the answered ones by position (1 for the first):
 * true right, false wrong, null answered without a verdict (a poll) or skipped. Without
 * [showResults] every answered segment has the same colour.
 */
@Composable
fun SegmentedProgressBar(
    modifier: Modifier = Modifier,
    total: Int,
    progress: Map<Int, Boolean?>,
    showResults: Boolean = true,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
) {
    // The colour for an answer shown without a verdict: light on a dark theme, dark on a light
    // one.
    val answered = if (isDarkTheme) Color.LightGray else Color.DarkGray
    // Read out as each segment's state, e.g. "right, wrong, open".
    val states = (1..total).map { if (it !in progress) "open" else if (!showResults) "answered" else progress[it]?.let { right -> if (right) "right" else "wrong" } ?: "answered" }
    Row(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
            .semantics { contentDescription = states.joinToString() },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Positions are 1-based to match progress's keys; keys outside 1..total are never drawn. A
        // total of 0 draws nothing.
        for (position in 1..total) {
            val color = when {
                // Unanswered comes first, so a missing key never reaches the verdict branches.
                position !in progress -> MaterialTheme.colorScheme.surfaceVariant
                // With results hidden, right and wrong get this same colour, so the bar gives no
                // verdict away.
                !showResults || progress[position] == null -> answered
                progress[position] == true -> GreenColor
                else -> Color.Red
            }
            // Equal weights split the width evenly: a total of 4 gives each segment a quarter of
            // what the three 4 dp gaps leave.
            Box(Modifier.weight(1f).height(6.dp).background(color, RoundedCornerShape(3.dp)))
        }
    }
}

/** Counts [duration] down in whole seconds; [content] gets the seconds left. */
@Composable
fun CountdownTimer(duration: Duration, content: @Composable (Long) -> Unit) {
    // Keyed on duration, so a new duration restarts from its whole seconds. For example, 2.7 s
    // starts at 2.
    var remaining by remember(duration) { mutableLongStateOf(duration.inWholeSeconds) }
    LaunchedEffect(duration) {
        // Stops at 0. A zero or negative duration never ticks and shows its own value.
        while (remaining > 0) {
            delay(1.seconds)
            remaining--
        }
    }
    content(remaining)
}
