/*
 * Renders the body of the feedback dialog for one question. It loads that question's feedback from
 * the view model and shows the collected feedback state. Cancel and submit go back to the view
 * model and to the open flag shared with PollCardContent.
 */
package app.draleto

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import app.feedback.FeedbackViewModel
import app.feedback.view.FeedbackPageView
import modules.common.features.social.feedbacks.models.FeedbackReq
import modules.common.features.social.qa.models.QuestionDetail

class FeedbackDialogContent(
        private val feedback: FeedbackViewModel,
        private val detail: QuestionDetail,
        private val feedbackOpen: MutableState<Boolean>
) {
    @Composable
    fun renderDialog(scope: ColumnScope) {
        val feedbackVisible = PollCardContent.isFeedbackOpen(feedbackOpen)
        // The key is the flag's value at composition, so the load runs when the dialog first
        // appears and runs again only if that value changes while the dialog is still composed.
        LaunchedEffect(feedbackVisible) {
            loadFeedbackFor(feedback, detail)
        }
        // Collecting as state makes the page recompose each time the view model emits new
        // feedback.
        val feedbackState = feedback
                .feedbackState
                .collectAsState()
                .value

        // Uses the id loadFeedbackFor loads with.
        FeedbackPageView(
            id = detail.id,
            feedbacks = feedbackState,
            onCancel = { hideDialog(feedbackOpen) },
            onSubmit = { feedbackId, request ->
                submitFeedback(feedback, feedbackId, request)
            }
        )
    }

    companion object {
        /**
         * Clearing the shared flag removes the dialog, because PollCardContent composes it only
         * while the flag is true.
         */
        private fun hideDialog(feedbackOpen: MutableState<Boolean>) {
            PollCardContent.setFeedbackOpen(feedbackOpen, false)
        }

        private fun submitFeedback(
                feedback: FeedbackViewModel,
                feedbackId: Long?,
                request: FeedbackReq
        ) {
            feedback.submit(feedbackId, request)
        }
    }
}
