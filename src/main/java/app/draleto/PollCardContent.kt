/*
 * Composes one poll card: an optional header text with a divider, then the poll view, then a
 * feedback dialog when it is requested. Each time the question id changes, the card clears the old
 * vote and reloads the voted message, and that message is collected and passed to pollView. The
 * poll's callbacks send skips and accepted submissions to onResult, reload the question list when
 * a vote is clicked, and open feedback behind the sign-in check. A remembered boolean is shared
 * with FeedbackDialogContent, which reads and clears it through the companion's internal helpers.
 */
package app.draleto

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.auth.Authentication
import app.display.CardDimens
import app.display.LogTag
import app.display.SpacerDimens
import app.display.info
import app.display.isDarkTheme
import app.display.showSnackbar
import app.feedback.FeedbackViewModel
import app.qa.QuestionViewModel as QuestionListViewModel
import app.qa.VotingViewModel
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.text.intl.Locale
import kotlinx.coroutines.CoroutineScope
import prefs.PrefsRepository
import modules.common.features.social.qa.models.PollOption
import modules.common.features.social.qa.models.QuestionDetail
import fentatix.pollView
import ui.dialogs.TextViews
import modules.common.views.components.WDialog

/**
 * options is read only for its entry count, which becomes the first value of the progress pair;
 * index is passed along as the second value.
 */
class PollCardContent(
        private val detail: QuestionDetail,
        private val voting: VotingViewModel,
        private val screen: DraleTo,
        private val prefs: PrefsRepository,
        private val options: Map<*, *>,
        private val index: Int,
        private val onResult: (Boolean) -> Unit,
        private val auth: Authentication,
        private val progress: Pair<SnackbarHostState, CoroutineScope>,
        private val questions: QuestionListViewModel,
        private val feedback: FeedbackViewModel
) {

    @Composable
    fun renderCard(scope: ColumnScope) {
        // Keyed on the question id, so moving to another question clears the old vote and reloads
        // the message once, not on every recomposition.
        LaunchedEffect(detail.id) {
            clearPoll(voting, detail)
        }
        // Collected as state so the card recomposes when a new voted message arrives; a null value
        // gives pollView a null message.
        val votedMessage =
                voting
                        .votedMessageFlow
                        .collectAsState()
                        .value

        val pollTitle = screen.imageUrl

        // imageUrl is drawn as one-line text here, and the header and divider appear only when it
        // is non-null.
        if (pollTitle != null) {
            val poster = Modifier
            // align on a Modifier is available only inside ColumnScope, so the with(scope) block
            // is needed to center the title.
            val pollTitleAlign = with(scope) { poster.align(Alignment.CenterHorizontally) }
            val titleModifier = pollTitleAlign.padding(CardDimens.chipSpacing)
            TextViews.WMetaText(
                text = pollTitle,
                modifier = titleModifier,
                color = MaterialTheme
                    .colorScheme
                    .onSurfaceVariant,
                style = MaterialTheme
                    .typography
                    .labelMedium,
                maxLines = 1
            )
            HorizontalDivider(
                poster
                    .fillMaxWidth()
                    .padding(
                        horizontal = CardDimens.chipSpacing,
                        vertical = 0.dp
                    )
                    .height(1.dp),
                color =
                    Color.LightGray
            )
        }
        // Remembered so the flag survives recomposition; it starts closed and is the switch for
        // the dialog below.
        val feedbackOpen = remember { mutableStateOf(false) }
        val pollBoxModifier = Modifier
        val pollModifier = pollBoxModifier
            .padding(
                horizontal = SpacerDimens.spacingSmall,
                vertical = SpacerDimens.spacingSmall
            )
            .fillMaxSize()
        val darkTheme = prefs.isDarkTheme(true)
        // For example, three options at index 1 give the pair (3, 1).
        val pollProgress = options.entries.size to index
        val votedMsg = votedMessage?.message
        // pollView supplies the skipped flag, and it reaches onResult unchanged after a log line.
        val onSkipClick: (Boolean) -> Unit = { skipQuiz(detail, onResult, it) }
        val onSubmit: (QuestionDetail, Set<PollOption>) -> Unit = { d, selected ->
            submitAnswers(auth, progress, questions, onResult, d, selected)
        }
        // The clicked detail is ignored; a vote click only reloads the question list.
        val onVoteClicked: (QuestionDetail) -> Unit = { d ->
            PollCardContent.onVoteClicked(questions, screen, auth, d)
        }

        val onFeedbackRequested: (QuestionDetail) -> Unit = { d ->
            PollCardContent.onFeedbackRequested(auth, feedbackOpen, d)
        }
        pollView(
            modifier = pollModifier,
            overallProgress = pollProgress,
            detail = detail,
            votedMessage = votedMsg,
            isDarkTheme = darkTheme,
            onSkipClick = onSkipClick,
            onSubmitPoll = onSubmit,
            onVoteClicked = onVoteClicked,
            onFeedbackRequested = onFeedbackRequested
        )

        // While the flag is true the dialog is composed; a dismiss or a cancel sets it false,
        // which removes the dialog on the next recomposition.
        if (feedbackOpen.value) {
            val onClose: () -> Unit = { closeFeedback(feedbackOpen) }
            WDialog(
                Modifier,
                onDismissRequest = onClose
            ) {
                // The same state object is handed over so the dialog can close itself; this is the
                // ColumnScope receiver of the dialog content.
                FeedbackDialogContent(feedback, detail, feedbackOpen).renderDialog(this)
            }
        }
    }

    companion object {
        private fun onFeedbackRequested(
                auth: Authentication,
                feedbackOpen: MutableState<Boolean>,
                @Suppress("UNUSED_PARAMETER") detail: QuestionDetail
        ) {
            // The flag is set only inside runWhenAuthenticated's block, and the detail argument
            // plays no part.
            auth.runWhenAuthenticated {
                openFeedback(feedbackOpen)
            }
        }

        private fun openFeedback(feedbackOpen: MutableState<Boolean>) {
            setFeedbackOpen(feedbackOpen, true)
        }

        private fun closeFeedback(feedbackOpen: MutableState<Boolean>) {
            setFeedbackOpen(feedbackOpen, false)
        }

        /**
         * Internal so that FeedbackDialogContent can read and clear the same flag.
         */
        internal fun isFeedbackOpen(feedbackOpen: MutableState<Boolean>): Boolean {
            return feedbackOpen.value
        }

        internal fun setFeedbackOpen(feedbackOpen: MutableState<Boolean>, open: Boolean) {
            feedbackOpen.value = open
        }

        /**
         * Logs the question id, then reports the skip flag as the result; no vote is sent.
         */
        private fun skipQuiz(
                detail: QuestionDetail,
                onResult: (Boolean) -> Unit,
                skipped: Boolean
        ) {
            info(LogTag, "Skipping Quiz ${detail.id}")
            onResult(skipped)
        }

        private fun onVoteClicked(
                questions: QuestionListViewModel,
                screen: DraleTo,
                auth: Authentication,
                @Suppress("UNUSED_PARAMETER") detail: QuestionDetail
        ) {
            // Unlike delayedShow, the query is null here, so the reload uses only the parent id,
            // the sign-in state and the locale.
            questions.loadQuestions(
                qId = screen.parentId,
                query = null,
                isMyLabels = auth.isAuthenticated(),
                Locale.current.language
            )
        }

        /**
         * Returns whatever runWhenAuthenticated returns; validation and voting happen only inside
         * its block.
         */
        private fun submitAnswers(
                auth: Authentication,
                progress: Pair<SnackbarHostState, CoroutineScope>,
                questions: QuestionListViewModel,
                onResult: (Boolean) -> Unit,
                detail: QuestionDetail,
                answers: Set<PollOption>,
        ) = auth.runWhenAuthenticated {
            validateAndVote(answers, progress, questions, detail, onResult)
        }

        private fun validateAndVote(
                answers: Set<PollOption>,
                progress: Pair<SnackbarHostState, CoroutineScope>,
                questions: QuestionListViewModel,
                detail: QuestionDetail,
                onResult: (Boolean) -> Unit,
        ) {
            // An empty selection is logged and shown in a snackbar; nothing is submitted and
            // onResult is not called.
            if (answers.isEmpty()) {
                info(LogTag, "You need to choose an option!")
                progress.showSnackbar("You need to choose an option!")
            } else {
                // Titles are gathered only for the log line; the answers themselves are submitted.
                val opt = answers
                        .map { it.title }
                info(LogTag, "Chosen options: $opt")
                // Submits the whole set of chosen options under the question id.
                questions.submitAnswer(
                    id = detail.id,
                    choices = answers
                )
                // Runs as soon as submitAnswer returns; no outcome of the submission is checked
                // before the result is reported.
                onResult(true)
            }
        }
    }
}
