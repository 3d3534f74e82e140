/*
 * Renders one answered question as a padded card and reuses basicResultOptions for the option
 * list, which QuestionResultView in questionviews also uses with a different highlight colour.
 */
package questions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fentatix.basicResultOptions
import modules.common.features.social.qa.models.QuestionResult

/**
 * A question's result: its title, whether the user's answer was right (a poll has no right
 * answer), the options with the correct ones ticked and the user's own highlighted, and the
 * explanation.
 */
@Composable
fun QuestionView(modifier: Modifier = Modifier, result: QuestionResult, colors: CardColors = CardDefaults.cardColors()) =
    Card(modifier, colors = colors) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(result.poll.title, style = MaterialTheme.typography.titleMedium)
            // Only quizzes show a verdict; for a poll, result.isCorrect is never read, so its
            // value there does not matter.
            if (result.poll.isQuiz) {
                Text(
                    if (result.isCorrect) "Correct" else "Incorrect",
                    color = if (result.isCorrect) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                )
            }
            // Options are passed by name as sets, so two options with the same name collapse into
            // one entry and are matched to the correct and own answers by name alone.
            basicResultOptions(
                result.poll.options.map { it.name }.toSet(),
                result.poll.correctOptions.map { it.name }.toSet(),
                result.selfVoteOptions,
                MaterialTheme.colorScheme.secondaryContainer,
            )
            // A null, empty or whitespace-only explanation adds no text.
            result.poll.explanation?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
