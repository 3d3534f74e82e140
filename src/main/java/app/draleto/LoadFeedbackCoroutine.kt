package app.draleto

import app.feedback.FeedbackViewModel
import modules.common.features.social.qa.models.QuestionDetail

fun loadFeedbackFor(feedback: FeedbackViewModel, detail: QuestionDetail) {
    // Loads by the nested question id, not by detail.id.
    feedback.loadFeedback(detail.question.id)
}
