/*
 * Renders a question for answering in chat mode and, separately, an error banner tied to one
 * questionnaire. QuestionCard keeps the chosen options in state keyed by the question id, so
 * moving to another question clears them, and it hands only the option titles to onSubmit. Every
 * button runs through one helper that plays a key-tap haptic first when haptics are enabled.
 * MessageBanner clears the view model's message whenever the questionnaire changes, then draws
 * whatever message it is given.
 */
package question

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import fentatix.OptionGroup
import fentatix.QuestionViewSingletons
import kotlin.time.Duration
import modules.common.features.social.qa.models.PollOption
import modules.common.features.social.qa.models.QuestionDetail
import qa.MessagesViewModel
import widgets.CountdownTimer

/**
 * The question in chat mode: its options, the time left for it, and Skip, Reveal (a quiz's
 * answer), Submit and Next. [onSubmit] gets the titles of the chosen options.
 */
@Composable
fun QuestionCard(
    modifier: Modifier,
    question: QuestionDetail,
    timePerQuestion: Duration?,
    hapticsEnabled: Boolean,
    isLoggedIn: Boolean,
    onNext: () -> Unit,
    onSkip: () -> Unit,
    onReveal: () -> Unit,
    onSubmit: (Set<String>) -> Unit,
) {
    // Keyed by question.id, so a new question resets the selection to empty while recompositions
    // of the same question keep it.
    var selected by remember(question.id) { mutableStateOf(emptySet<PollOption>()) }
    val haptics = LocalHapticFeedback.current
    // Wraps each button action so that the haptic plays before the action, and only when the user
    // has haptics on.
    val tap = { action: () -> Unit ->
        if (hapticsEnabled) haptics.performHapticFeedback(HapticFeedbackType.KeyboardTap)
        action()
    }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(question.title, style = MaterialTheme.typography.titleMedium)
        if (question.isMultipleChoice) Text("Multiple Choice", style = MaterialTheme.typography.labelMedium)
        if (timePerQuestion != null) {
            // Shown only when a per-question limit is set; the lambda receives the remaining count
            // and labels it in seconds.
            CountdownTimer(timePerQuestion) { Text("${it}s left", style = MaterialTheme.typography.labelSmall) }
        }
        // OptionGroup reports the whole chosen set on each change, and that set replaces selected;
        // the list is capped at 480dp tall.
        OptionGroup(Modifier.heightIn(max = 480.dp), question.options, question.isMultipleChoice, question.id) { selected = it }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
            OutlinedButton(onClick = { tap(onSkip) }) { Text("Skip") }
            // Reveal appears only for a quiz, since a poll has no correct options to show.
            if (question.isQuiz) OutlinedButton(onClick = { tap(onReveal) }) { Text("Reveal") }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
            // Submit sends option titles, not ids, and sends an empty set when nothing is chosen.
            Button(onClick = { tap { onSubmit(selected.map { it.title }.toSet()) } }) { Text("Submit") }
            // The Next button's content is drawn by the lambda that QuestionViewSingletons
            // supplies.
            Button(onClick = { tap(onNext) }, content = QuestionViewSingletons.getNextLambda())
        }
    }
}

/** The message of [messagesVM] for the questionnaire on screen, with a button that dismisses it. */
@Composable
fun MessageBanner(modifier: Modifier, messagesVM: MessagesViewModel, questionnaireId: Long, message: String?) {
    // A message left from another questionnaire is not shown on this one.
    LaunchedEffect(questionnaireId) { messagesVM.dismiss() }
    // Nothing is drawn without a message, but the effect above has already run, so switching
    // questionnaires still clears any old message.
    if (message == null) return
    Row(
        modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(message, Modifier.weight(1f), color = MaterialTheme.colorScheme.onErrorContainer)
        // Dismiss sets the view model's message to null; the banner disappears once the caller
        // passes that cleared message back in.
        IconButton(onClick = messagesVM::dismiss) { Icon(Icons.Filled.Close, "Dismiss") }
    }
}
