package app.feedback

import data.Page
import modules.common.features.social.feedbacks.models.Feedback
import modules.common.features.social.feedbacks.models.FeedbackReq
import results.Result

/** The report endpoints: the reports on a post, and a new report. */
interface FeedbackRepository {
    suspend fun loadPage(page: Long): Result<Page<Feedback>>

    suspend fun submitFeedback(req: FeedbackReq): Result<Feedback>
}

/** Reports for the view models. */
interface FeedbackApi {
    suspend fun loadPage(page: Long): Result<Page<Feedback>>

    suspend fun submitFeedback(req: FeedbackReq): Result<Feedback>
}

/** The screens' name of the report view model. */
typealias FeedbackVM = FeedbackViewModel
