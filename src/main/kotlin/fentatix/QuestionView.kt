/*
 * Renders a question before and after it is answered. QuestionView keeps the options that
 * OptionGroup reports and passes them to onSubmit. basicQuestionResultView compares the correct
 * option ids with the chosen ids, then hands option titles to basicResultOptions for display.
 */
package fentatix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modules.common.features.social.qa.models.PollOption
import modules.common.features.social.qa.models.QuestionDetail

/** A question to answer: its title and options, and with [showSubmit] a Submit button that hands on the chosen options. */
@Composable
fun QuestionView(
    modifier: Modifier = Modifier,
    question: QuestionDetail,
    showSubmit: Boolean = false,
    onSubmit: (Set<PollOption>) -> Unit = {},
) {
    // Keyed on question.id, so switching questions clears the previous choice.
    var selected by remember(question.id) { mutableStateOf(emptySet<PollOption>()) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(question.title, style = MaterialTheme.typography.titleMedium)
        // OptionGroup reports each new selection through this lambda, which replaces the whole
        // set.
        OptionGroup(Modifier.heightIn(max = 480.dp), question.options, question.isMultipleChoice, question.id) { selected = it }
        // Submit stays disabled until at least one option is chosen.
        if (showSubmit) Button(onClick = { onSubmit(selected) }, enabled = selected.isNotEmpty()) { Text("Submit") }
    }
}

/** A question after an answer: its options with the correct ones ticked and the chosen ones ([selectedIds]) marked; with [showExplanation], its explanation. */
@Composable
fun basicQuestionResultView(modifier: Modifier, question: QuestionDetail, selectedIds: Set<Long>, showExplanation: Boolean) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Correct only on an exact set match, so choosing one of two correct options, or adding an
        // extra one, shows Incorrect.
        Text(
            if (question.correctOptionIds == selectedIds) "Correct" else "Incorrect",
            color = if (question.correctOptionIds == selectedIds) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
        )
        // Options go over by title, so two options sharing a title collapse into one row and share
        // their marks.
        basicResultOptions(
            question.options.map { it.title }.toSet(),
            question.answers,
            question.options.filter { it.id in selectedIds }.map { it.title }.toSet(),
            MaterialTheme.colorScheme.secondaryContainer,
        )
        // The explanation shows only when it is requested and the question has one.
        if (showExplanation) question.explanation?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
