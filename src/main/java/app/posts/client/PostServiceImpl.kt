/*
 * Wraps a post API so callers get plain Result values: list calls keep only the response's data
 * field as a Page, while create and reaction calls return the API result unchanged. For post
 * briefs it also keeps an offline copy. Each successful page is written as JSON to a key-value
 * store found through KoinLocator. That copy is read back only when the request fails with a
 * network error.
 */
package app.posts.client

import errors.ApiError
import app.display.KoinLocator
import auth.AuthToken
import cache.CacheKeys
import kotlinx.serialization.json.Json
import data.Page
import modules.common.features.social.posts.models.Post
import modules.common.features.social.posts.models.PostBrief
import modules.common.features.social.posts.models.PostReq
import modules.common.features.social.posts.models.PostType
import modules.common.features.social.posts.models.ReactionReq
import prefs.PrefsRepository
import cache.EmptyState
import cache.FoundState
import results.Result
import results.failureResult
import results.successResult

class PostServiceImpl(private val postRepository: PostApi) : PostService {

    override suspend fun createPost(req: PostReq): Result<Any> {
        return postRepository.createPost(req)
    }

    override suspend fun fetchPage(
        parentId: Long?,
        isPublic: Boolean?,
        postType: PostType?,
        token: AuthToken?,
    ): Result<Page<Post>> {
        // Only the data field of a successful response is kept, and a Failure is returned as it
        // is.
        when (val result = postRepository.listPosts(parentId, type = postType, authToken = token)) {
            is Result.Success -> return Result.Success(result.value.data)

            is Result.Failure -> return result
        }
    }

    override suspend fun reactToPost(id: Long, req: ReactionReq): Result<Any> {
        return postRepository.addReaction(id, req)
    }

    override suspend fun fetchOrCachePost(
        postId: Long?,
        isPublic: Boolean?,
        postType: PostType?,
        refresh: Boolean,
        token: AuthToken,
    ): Result<Page<PostBrief>> {
        val result = postRepository.listBriefs(postId, postType, refresh, authToken = token)
        val mapped = when (result) {
            is Result.Success -> Result.Success(result.value.data)

            is Result.Failure -> result

        }
        // Every argument, including refresh and the token's value, goes into the key, so each
        // combination is cached on its own; for postId 5, isPublic and postType null and refresh
        // false, the key starts pub_post_5_null_null_false_ followed by the token value.
        val cacheKey = "pub_post_${postId}_${isPublic}_${postType?.name}_${refresh}_${token.value}"
        val repo = KoinLocator().service
        return when (mapped) {
            is Result.Success -> {
                // Each success overwrites the stored copy under this key, so the fallback below
                // returns the latest page fetched with the same arguments.
                repo.putValue(
                    key = CacheKeys.key("offline_${cacheKey}"),
                    value = Json.encodeToString(Page.serializer(PostBrief.serializer()), mapped.value)
                )
                mapped.value.successResult()
            }

            is Result.Failure -> {
                // Only network errors consult the cache; any other error is returned unchanged.
                when (val error = mapped.error) {
                    // On network errors, fall back to the last page cached for this query
                    is ApiError.ApiResultErrors.NetworkErrorResult -> {
                        val offlineTimeline =
                            repo.getValueBlocking(key = CacheKeys.key("offline_${cacheKey}"))
                        // With no stored entry, or with a blank stored string, the caller gets the
                        // original network error rather than an empty page.
                        when (offlineTimeline) {
                            is EmptyState -> error.failureResult()

                            is FoundState<*> -> {
                                // The stored value is read as the JSON string written on success
                                // above, and decoding it rebuilds the Page of briefs.
                                val v = offlineTimeline.value as String
                                if (v.isBlank()) error.failureResult()
                                else Json.decodeFromString(Page.serializer(PostBrief.serializer()), v).successResult()
                            }
                        }
                    }

                    else -> error.failureResult()
                }

            }
        }
    }
}
