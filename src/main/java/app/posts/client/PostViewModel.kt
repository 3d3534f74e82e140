package app.posts.client

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import data.Page
import errors.toDomainError as safeError
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.social.posts.models.Post
import modules.common.features.social.posts.models.PostBrief
import modules.common.features.social.posts.models.PostReq
import modules.common.features.social.posts.models.Reaction
import modules.common.features.social.posts.models.ReactionReq
import modules.common.features.social.posts.models.ReactionType
import results.DataState
import results.Result
import results.dataState
import results.emptyDataState

class PostViewModel(private val postService: PostService) : ScreenModel {

    private val pageState = MutableStateFlow<DataState<Page<Post>>>(emptyDataState())
    val pageFlow = pageState.asStateFlow()

    /**
     * The id -1 means no replies have been loaded yet. reload compares this first value with a
     * parent id to decide whether to fetch the replies again.
     */
    private val reactionState = MutableStateFlow<Pair<Long, DataState<Page<Post>>>>(-1L to emptyDataState())
    val reactionFlow = reactionState.asStateFlow()

    fun loadPage(parentId: Long) = screenModelScope.launch {
        // This is set before the fetch, so a reload started while the request is still running
        // refreshes the same parent.
        pageParentId = parentId
        val result = postService.fetchPage(parentId)

        pageState.value = (when (result) {
            is Result.Success -> Result.Success(result.value)

            is Result.Failure -> Result.Failure(result.error.safeError())

        }).dataState()
    }

    fun loadPost(postId: Long) = screenModelScope.launch {
        val result = postService.fetchPage(postId)

        reactionState.value = postId to (when (result) {
            is Result.Success -> Result.Success(result.value)

            is Result.Failure -> Result.Failure(result.error.safeError())

        }).dataState()
    }

    fun createComment(parentId: Long, comment: PostReq) = screenModelScope.launch {
        // The parentId inside comment is replaced by the argument, so the new comment always goes
        // under parentId.
        val req = comment.copy(parentId = parentId)
        val result = postService.createPost(req)
        when (val mapped = when (result) {
            is Result.Success -> Result.Success(result.value)

            is Result.Failure -> Result.Failure(result.error.safeError())

        }) {
            is Result.Success -> {
                val post = mapped.value as Post
                // Only a successful create triggers a reload; a failure leaves both flows
                // unchanged.
                reload(parentId)
            }

            is Result.Failure -> {

            }
        }
    }

    fun reactToPost(post: Post, reaction: ReactionType) = screenModelScope.launch {
        val deferred = async {
            return@async postService.reactToPost(post.id, ReactionReq(post.id, reaction))
        }
        when (val result = deferred.await()) {
            is Result.Success -> {
                val postReaction = result.value as Reaction
                // For a post whose parentId is null, this ends the coroutine here, without a
                // reload.
                reload(post.parentId?.toLong() ?: return@launch)
            }

            is Result.Failure -> {

            }
        }
    }

    /** A thread: the comments under one post ([loadPage]), and one comment's replies ([loadReplies]). */
    val commentsFlow = pageFlow
    val repliesFlow = reactionFlow
    private var pageParentId: Long? = null

    fun loadReplies(commentId: Long) = loadPost(commentId)

    fun react(post: Post, reaction: ReactionType) = reactToPost(post, reaction)

    /** After a change under [parentId]: the comments again, and [parentId]'s replies when those are shown. */
    private fun reload(parentId: Long) {
        // After loadPage(10) and loadReplies(42), reload(42) calls loadPage(10) and then
        // loadPost(42). reload(10) calls only loadPage(10), because 10 differs from 42. If
        // loadPage has never run, parentId itself is loaded as the page.
        loadPage(pageParentId ?: parentId)
        if (parentId == reactionFlow.value.first) loadPost(parentId)
    }
}
