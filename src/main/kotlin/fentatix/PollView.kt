/*
 * Renders one poll question with tickable options and its action buttons. The set of ticked
 * options lives in state remembered per question id and is handed to onSubmitPoll on Submit. The
 * other buttons only pass the question, or a skip flag, to their callbacks, so the caller handles
 * voting, results and reporting.
 */
package fentatix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.display.ScreenDimens
import modules.common.features.social.qa.models.PollOption
import modules.common.features.social.qa.models.QuestionDetail

/**
 * One poll or quiz question: its place in [overallProgress] (count, index), title and options to
 * tick (one, or several for a multiple-choice question), the voted message once there is one, and
 * Submit, Skip, Results and Report.
 */
@Composable
fun pollView(
    modifier: Modifier,
    overallProgress: Pair<Int, Int>,
    detail: QuestionDetail,
    votedMessage: String?,
    isDarkTheme: Boolean,
    onSkipClick: (Boolean) -> Unit,
    onSubmitPoll: (QuestionDetail, Set<PollOption>) -> Unit,
    onVoteClicked: (QuestionDetail) -> Unit,
    onFeedbackRequested: (QuestionDetail) -> Unit,
) {
    // Keyed on detail.id so a new question starts with nothing ticked, while the same question
    // keeps its ticks across recompositions.
    val selected = remember(detail.id) { mutableStateOf(emptySet<PollOption>()) }
    val chosenColor = if (isDarkTheme) Color(0xFF80CBC4) else Color(0xFF00695C)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(ScreenDimens.padding)) {
        // The index in overallProgress.second is zero-based, so (5, 0) shows the type followed by
        // 1 / 5.
        Text("${detail.type} ${overallProgress.second + 1} / ${overallProgress.first}", style = MaterialTheme.typography.labelMedium)
        Text(detail.title, style = MaterialTheme.typography.titleMedium)
        detail.options.forEach { option ->
            val checked = option in selected.value
            Row(
                Modifier.fillMaxWidth().toggleable(checked) { on ->
                    selected.value = when {
                        !on -> selected.value - option
                        detail.isMultipleChoice -> selected.value + option
                        else -> setOf(option)
                    }
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The handler is null because the whole row is toggleable, so a tap anywhere on
                // the row goes through the toggle above.
                Checkbox(checked, onCheckedChange = null)
                Text(option.title, color = if (checked) chosenColor else Color.Unspecified)
            }
        }
        votedMessage?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        Row(horizontalArrangement = Arrangement.spacedBy(ScreenDimens.padding)) {
            // Submit is enabled with nothing ticked, so onSubmitPoll can receive an empty set.
            Button(onClick = { onSubmitPoll(detail, selected.value) }) { Text("Submit") }
            // Skip always passes true.
            OutlinedButton(onClick = { onSkipClick(true) }) { Text("Skip") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(ScreenDimens.padding)) {
            TextButton(onClick = { onVoteClicked(detail) }) { Text("Results") }
            TextButton(onClick = { onFeedbackRequested(detail) }) { Text("Report") }
        }
    }
}
