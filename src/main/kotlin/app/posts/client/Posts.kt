package app.posts.client

import auth.AuthToken
import data.Page
import modules.common.features.social.posts.models.Post
import modules.common.features.social.posts.models.PostBrief
import modules.common.features.social.posts.models.PostReq
import modules.common.features.social.posts.models.PostType
import modules.common.features.social.posts.models.Reaction
import modules.common.features.social.posts.models.ReactionReq
import modules.common.models.ResponseData
import results.ApiResult
import results.Result

/** The post endpoints: posts and briefs under a parent, new posts and comments, reactions. */
interface PostApi {
    /**
     * Replies with the created post.
     */
    suspend fun createPost(req: PostReq?): ApiResult<Post>

    suspend fun listPosts(
        parentId: Long?,
        isPublic: Boolean? = null,
        type: PostType?,
        authToken: AuthToken?,
    ): ApiResult<ResponseData<Page<Post>>>

    suspend fun addReaction(postId: Long, req: ReactionReq?): ApiResult<Reaction>

    /**
     * Briefs, not full posts; fullContent picks how much text each brief carries.
     */
    suspend fun listBriefs(
        parentId: Long?,
        type: PostType?,
        fullContent: Boolean,
        authToken: AuthToken?,
    ): ApiResult<ResponseData<Page<PostBrief>>>
}

/** Posts for the view models; pages of briefs are kept for offline use. */
interface PostService {
    /**
     * The request is required here, unlike PostApi.createPost.
     */
    suspend fun createPost(req: PostReq): Result<Any>

    suspend fun fetchPage(
        parentId: Long?,
        isPublic: Boolean? = null,
        postType: PostType? = null,
        token: AuthToken? = null,
    ): Result<Page<Post>>

    suspend fun reactToPost(id: Long, req: ReactionReq): Result<Any>

    /**
     * Gives briefs, not full posts; these are the pages kept for offline use, and refresh is the
     * caller's way to ask again.
     */
    suspend fun fetchOrCachePost(
        postId: Long? = null,
        isPublic: Boolean? = null,
        postType: PostType? = null,
        refresh: Boolean = false,
        token: AuthToken = AuthToken(null, 0L, 20),
    ): Result<Page<PostBrief>>
}

/** The screens' name of the post view model. */
typealias PostVM = PostViewModel
