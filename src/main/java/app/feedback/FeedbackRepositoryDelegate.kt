/*
 * Exposes FeedbackApi by forwarding each call unchanged to an injected FeedbackRepository, so page
 * loads and feedback submissions, along with their results and failures, pass straight through
 * with no added logic.
 */
package app.feedback

import errors.ApiError as ApiResult
import data.Page
import modules.common.features.social.feedbacks.models.Feedback
import modules.common.features.social.feedbacks.models.FeedbackReq
import results.Result

class FeedbackRepositoryDelegate(
    private val repository: FeedbackRepository,
) : FeedbackApi {
    override suspend fun loadPage(
        page: Long
    ): Result<Page<Feedback>> = repository.loadPage(page = page)

    override suspend fun submitFeedback(
        req: FeedbackReq
    ): Result<Feedback> = repository.submitFeedback(req = req)
}
