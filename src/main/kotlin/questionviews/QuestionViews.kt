/*
 * Two list building blocks for questions: a tappable brief with a status line and a Result button,
 * and a result card that shows nothing until a result is loaded. Both report taps through
 * callbacks and hold no state.
 */
package questionviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import fentatix.basicResultOptions
import modules.common.features.social.qa.models.QuestionBrief
import modules.common.features.social.qa.models.QuestionResult

/** A question in a list: a tap opens it ([onClick]), Result asks for its result ([onResult] with its id). */
@Composable
fun QuestionBriefItem(
    modifier: Modifier,
    brief: QuestionBrief,
    onResult: (Long) -> Unit,
    onClick: (QuestionBrief) -> Unit,
) {
    // The whole card opens the question, but the Result button's own click handler takes its taps,
    // so pressing it calls onResult without onClick.
    Card(modifier.fillMaxWidth().clickable { onClick(brief) }) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(brief.type, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
            Text(brief.title, style = MaterialTheme.typography.bodyLarge)
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Scheduled is checked before expired, so a brief flagged both shows "Scheduled",
                // and one with neither flag shows "Active". The weight lets the text take the
                // spare width and pushes the button to the row's end.
                Text(
                    if (brief.isScheduled) "Scheduled" else if (brief.isExpired) "Expired" else "Active",
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall,
                )
                TextButton(onClick = { onResult(brief.id) }) { Text("Result") }
            }
        }
    }
}

/** A question's result: its options (the correct ones marked, the user's own highlighted) and the votes. */
@Composable
fun QuestionResultView(modifier: Modifier, result: QuestionResult?, shape: Shape, colors: CardColors) {
    // A null result, such as one not loaded yet, draws nothing, not even the card.
    result ?: return
    Card(modifier, shape = shape, colors = colors) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(result.poll.title, style = MaterialTheme.typography.titleMedium)
            // The option list matches QuestionView's, but the user's own answers use
            // primaryContainer instead of secondaryContainer.
            basicResultOptions(
                allOptions = result.poll.options.map { it.name }.toSet(),
                correctOptions = result.poll.correctOptions.map { it.name }.toSet(),
                selfVoteOptions = result.selfVoteOptions,
                selectedColor = MaterialTheme.colorScheme.primaryContainer,
            )
            Text(with(result) { votes.formatVotes() }, style = MaterialTheme.typography.bodySmall)
        }
    }
}
