/*
 * Asks the feedback view model to load feedback for the question's id.
 */
package app.draleto

import app.feedback.FeedbackViewModel
import modules.common.features.social.qa.models.QuestionDetail

fun loadFeedbackFor(feedback: FeedbackViewModel, detail: QuestionDetail) {
    feedback.loadFeedback(detail.id)
}
