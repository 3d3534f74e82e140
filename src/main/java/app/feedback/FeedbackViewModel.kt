package app.feedback

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import app.display.LogTag
import app.display.error
import errors.toDomainError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.social.feedbacks.models.Feedback
import modules.common.features.social.feedbacks.models.FeedbackReq
import modules.common.features.social.posts.models.Post
import modules.common.features.social.posts.models.PostType
import app.posts.client.PostService
import results.Result
import results.count
import results.emptyDataState as empty
import results.dataState as wrap
import data.Page
import modules.common.features.social.posts.models.PostBrief

class FeedbackViewModel(
    private val feedbackService: FeedbackApi,
    private val postService: PostService
) : ScreenModel {
    private var _posts = MutableStateFlow(empty<Page<PostBrief>>())
    val postsFlow = _posts.asStateFlow()
    private var _feedback = MutableStateFlow(empty<Page<Feedback>>())
    val feedbackState = _feedback.asStateFlow()
    private var _pendingCount = MutableStateFlow(count(0))
    private val pendingCountFlow = _pendingCount.asStateFlow()

    override fun onDispose() {
        super.onDispose()
    }

    fun loadFeedback(postId: Long) = screenModelScope.launch {
        // Each call replaces the whole state, so a failed load discards any page loaded before
        // instead of keeping it.
        _feedback.value = when (val result = feedbackService.loadPage(postId)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(result.error.toDomainError())
        }.wrap()
    }

    fun loadFeedbackPosts() = screenModelScope.launch {
        // Only FEEDBACK posts are requested, with refresh set to true.
        _posts.value = when (val result = postService.fetchOrCachePost(postType = PostType.FEEDBACK, refresh = true)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(result.error.toDomainError())
        }.wrap()
    }

    fun submit(
        postId: Long?,
        feedback: FeedbackReq
    ) = screenModelScope.launch {
        val result = feedbackService.submitFeedback(feedback)
        if (result.isSuccess) {
            // Uses the post id from the response, and launches a separate load coroutine that this
            // one does not wait for.
            loadFeedback((result as Result.Success).value.postId)
        }
        if (result.isFailure) {
            // A failure is only logged, and feedbackState keeps its previous value.
            error(LogTag.FEEDBACK, (result as Result.Failure).error.toDomainError().message)
        }
    }
}
