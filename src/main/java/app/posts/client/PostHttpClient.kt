/*
 * Calls a posts API through an injected Ktor HttpClient: creating a post, listing posts, adding a
 * reaction and listing briefs. Each of the four methods builds its request and returns the decoded
 * success body as a Right. On failure, each runs the same nested handler. For a ResponseException,
 * that handler reads the error body as ErrResponseV2, then as AuthErr, then converts the parse
 * exception itself. The handlers are identical copies, so any change to error mapping must be
 * repeated in all four. The class keeps no state between calls besides the client.
 */
package app.posts.client

import app.display.AuthLogTag
import app.display.LogTag
import app.display.debug
import app.display.error
import app.display.isAuthForbidden
import app.display.toErrResponse
import app.main.EmulatorDetector
import arrow.core.none
import arrow.core.some
import auth.AuthToken
import data.Page
import errors.ApiCallException
import errors.ApiError.ApiResultErrors
import errors.ClientException
import errors.wrapToFailed
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import modules.common.features.auth.models.AuthErr
import modules.common.features.social.posts.models.Post
import modules.common.features.social.posts.models.PostBrief
import modules.common.features.social.posts.models.PostReq
import modules.common.features.social.posts.models.PostType
import modules.common.features.social.posts.models.Reaction
import modules.common.features.social.posts.models.ReactionReq
import modules.common.models.ErrResponseV2
import modules.common.models.ResponseData
import results.ApiResult
import results.failureResult as left
import results.successResult as right
import urls.ApiUrls.PostUrlFactory
import urls.BriefUrls

/**
 * Every method maps failures to a Left instead of throwing, except where an emulator rethrows. The
 * catch order is ResponseException, then ClientException, then any other Exception, so the more specific
 * handlers run before the general one.
 */
class PostHttpClient(private val http: HttpClient) : PostApi {
    /**
     * Sends req as the JSON body of a POST to the create-post URL. Unlike the two list calls, this
     * method passes no auth token to the URL builder.
     */
    override suspend fun createPost(req: PostReq?): ApiResult<Post> =
        try {
            val res =
                http.post(PostUrlFactory.createPostUrl()) {
                    contentType(ContentType.Application.Json)
                    setBody(req)
                }
            // If this success body fails to decode, the exception is thrown inside the outer try.
            // It is then handled by the ClientException or Exception catch, whichever matches, and
            // never by the ResponseException branch.
            res.body<Post>().right()
        } catch (e: ResponseException) {
            // Exceptions thrown inside a catch block are not caught by that try's other catch
            // blocks. So an exception that escapes this nested handler leaves the method, for
            // example a non-ClientException from the AuthErr read. The outer ClientException and
            // Exception branches do not map it.
            try {
                // Reads the error body as ErrResponseV2 first, and this order matters: the AuthErr
                // read below is tried only if this one throws ClientException.
                val err = e.response.body<ErrResponseV2>()
                // The Left keeps both the HTTP status exception and the decoded error, wrapped in
                // Some.
                e.wrapToFailed(err.some()).left()
            } catch (parseError: ClientException) {
                // In this branch, a message is logged only on an emulator, and only when the
                // response is not an auth-forbidden one. Off an emulator, this branch logs
                // nothing.
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) {
                        error(AuthLogTag, e.message ?: "")
                    }
                }

                // The error body may come in the auth error format instead
                var authErr: ErrResponseV2?
                try {
                    // The data field of AuthErr is nullable. If it is null, the value wrapped
                    // below is Some(null), not None.
                    authErr = e.response.body<AuthErr>().data
                } catch (fatalError: ClientException) {
                    // Neither body format could be decoded here. The parse exception is converted
                    // instead, so the Left still carries an error value.
                    authErr = fatalError.toErrResponse()
                }
                e.wrapToFailed(authErr.some()).left()
            } catch (e: ApiCallException) {
                // This is reached when the ErrResponseV2 read or wrapToFailed throws
                // ApiCallException. Here e shadows the outer ResponseException. As a result, the
                // Left holds the ApiCallException, and the HTTP response is not included in it.
                error(LogTag, e.toString())
                ApiResultErrors.ClientErrorResult(e, -1, none()).left()
            }
        } catch (e: ClientException) {
            // On an emulator, the exception is logged at debug level and rethrown, so callers see
            // the ClientException itself instead of a Left.
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            }
            error(AuthLogTag, e.toString())
            // Off an emulator, a ClientException that did not come from reading an error body
            // becomes a ServerErrorResult.
            ApiResultErrors.ServerErrorResult(e, -1, none()).left()
        } catch (e: Exception) {
            // Any other Exception thrown by the request or by decoding the success body becomes a
            // NetworkErrorResult.
            error(LogTag, e.toString())
            ApiResultErrors.NetworkErrorResult(e, -1, none()).left()
        }

    /**
     * Error handling is the same as in createPost: errors in the response body first, then the
     * auth error format, then ClientException and other exceptions.
     */
    override suspend fun listPosts(
        parentId: Long?,
        isPublic: Boolean?,
        type: PostType?,
        authToken: AuthToken?,
    ): ApiResult<ResponseData<Page<Post>>> =
        try {
            // The map always has all three keys, even when an argument is null. For example,
            // parentId=5 with isPublic and type null gives {type=null, parent_id=5, public=null}.
            // The URL builder decides how null values and the token appear in the request.
            val params =
                mapOf(
                    "type" to type,
                    "parent_id" to parentId,
                    "public" to isPublic,
                )
            // This GET URL comes from BriefUrls.createPostUrl rather than from PostUrlFactory, and
            // the token goes to that builder.
            http
                .get(BriefUrls.createPostUrl(authToken, params))
                .body<ResponseData<Page<Post>>>()
                .right()
        } catch (e: ResponseException) {
            try {
                val err = e.response.body<ErrResponseV2>()

                e.wrapToFailed(err.some()).left()
            } catch (parseError: ClientException) {
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) {
                        error(AuthLogTag, e.message ?: "")
                    }
                }

                // The error body may come in the auth error format instead
                var authErr: ErrResponseV2?
                try {
                    authErr = e.response.body<AuthErr>().data
                } catch (fatalError: ClientException) {
                    authErr = fatalError.toErrResponse()
                }
                e.wrapToFailed(authErr.some()).left()
            } catch (e: ApiCallException) {
                error(LogTag, e.toString())
                ApiResultErrors.ClientErrorResult(e, -1, none()).left()
            }
        } catch (e: ClientException) {
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            }
            error(AuthLogTag, e.toString())
            ApiResultErrors.ServerErrorResult(e, -1, none()).left()
        } catch (e: Exception) {
            error(LogTag, e.toString())
            ApiResultErrors.NetworkErrorResult(e, -1, none()).left()
        }

    /**
     * Sends req as a JSON POST to the reaction URL built from postId. The error handling below
     * matches createPost line for line, so a change to either must be made in both.
     */
    override suspend fun addReaction(
        postId: Long,
        req: ReactionReq?,
    ): ApiResult<Reaction> =
        try {
            val res =
                http.post(PostUrlFactory.createReactionUrl(postId)) {
                    contentType(ContentType.Application.Json)
                    setBody(req)
                }
            // A successful call returns the decoded Reaction as the Right value. Nothing else from
            // the response is kept.
            res.body<Reaction>().right()
        } catch (e: ResponseException) {
            try {
                val err = e.response.body<ErrResponseV2>()

                e.wrapToFailed(err.some()).left()
            } catch (parseError: ClientException) {
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) {
                        error(AuthLogTag, e.message ?: "")
                    }
                }

                // The error body may come in the auth error format instead
                var authErr: ErrResponseV2?
                try {
                    authErr = e.response.body<AuthErr>().data
                } catch (fatalError: ClientException) {
                    authErr = fatalError.toErrResponse()
                }
                e.wrapToFailed(authErr.some()).left()
            } catch (e: ApiCallException) {
                error(LogTag, e.toString())
                ApiResultErrors.ClientErrorResult(e, -1, none()).left()
            }
        } catch (e: ClientException) {
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            }
            error(AuthLogTag, e.toString())
            ApiResultErrors.ServerErrorResult(e, -1, none()).left()
        } catch (e: Exception) {
            error(LogTag, e.toString())
            ApiResultErrors.NetworkErrorResult(e, -1, none()).left()
        }

    /**
     * The result holds a page of PostBrief items rather than full Post objects. Which URL the
     * briefs come from is decided by BriefUrls.createBriefUrl.
     */
    override suspend fun listBriefs(
        parentId: Long?,
        type: PostType?,
        fullContent: Boolean,
        authToken: AuthToken?,
    ): ApiResult<ResponseData<Page<PostBrief>>> =
        try {
            // Because fullContent is non-null, full_content always carries true or false, while
            // parent_id and type may be null. For example, fullContent=false with no parentId or
            // type gives {type=null, parent_id=null, full_content=false}.
            val params =
                mapOf(
                    "type" to type,
                    "parent_id" to parentId,
                    "full_content" to fullContent,
                )
            http
                .get(BriefUrls.createBriefUrl(authToken, params))
                .body<ResponseData<Page<PostBrief>>>()
                .right()
        } catch (e: ResponseException) {
            try {
                val err = e.response.body<ErrResponseV2>()

                e.wrapToFailed(err.some()).left()
            } catch (parseError: ClientException) {
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) {
                        error(AuthLogTag, e.message ?: "")
                    }
                }

                // The error body may come in the auth error format instead
                var authErr: ErrResponseV2?
                try {
                    authErr = e.response.body<AuthErr>().data
                } catch (fatalError: ClientException) {
                    authErr = fatalError.toErrResponse()
                }
                e.wrapToFailed(authErr.some()).left()
            } catch (e: ApiCallException) {
                error(LogTag, e.toString())
                ApiResultErrors.ClientErrorResult(e, -1, none()).left()
            }
        } catch (e: ClientException) {
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message ?: "")
                // This is the same emulator-only rethrow as in the other three methods. Tests run
                // on an emulator therefore see ClientException from listBriefs as a thrown
                // exception, not as a ServerErrorResult.
                throw e
            }
            error(AuthLogTag, e.toString())
            ApiResultErrors.ServerErrorResult(e, -1, none()).left()
        } catch (e: Exception) {
            error(LogTag, e.toString())
            ApiResultErrors.NetworkErrorResult(e, -1, none()).left()
        }
}
