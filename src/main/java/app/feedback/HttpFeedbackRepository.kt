/*
 * Loads pages of feedback and submits new feedback over a Ktor HttpClient, returning each outcome
 * as a Result value. Both public calls share one catch chain: a ResponseException goes to
 * handleResponseException, which reads the error body, a ClientException goes to
 * handleClientException, and any other Exception is logged and becomes a NetworkErrorResult. The
 * broad Exception clause sits last so that the two specific handlers see their types first.
 */
package app.feedback

import errors.ApiError as ApiResult
import errors.ApiCallException
import errors.ClientException
import errors.wrapToFailed as wrapAsApiErr
import io.ktor.client.plugins.ResponseException
import data.Page
import app.display.AuthLogTag
import app.display.LogTag
import app.display.debug
import app.display.error
import app.display.isAuthForbidden
import app.display.toErrResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import app.main.EmulatorDetector
import modules.common.features.auth.models.AuthErr
import modules.common.features.social.feedbacks.models.Feedback
import modules.common.features.social.feedbacks.models.FeedbackReq
import modules.common.models.ErrResponseV2
import results.Result
import results.failureResult as asError
import results.successResult as asSuccess
import arrow.core.some as fromErrV2
import arrow.core.none as noErr
import routes.FeedbackRoutes

class HttpFeedbackRepository(
    private val http: HttpClient,
) : FeedbackRepository {

    override suspend fun loadPage(
        page: Long
    ): Result<Page<Feedback>> {
        return try {
            val res = http.get {
                url(FeedbackRoutes.list(page))
            }
            // Deserializes the response body as a page of feedback; if decoding fails, one of the
            // catch clauses below handles it.
            res.body<Page<Feedback>>().asSuccess()
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: ClientException) {
            handleClientException(e)
        } catch (
            e: Exception
        ) {
            error(LogTag, e.toString())
            // No error body was read here, so the result carries -1 and an empty option.
            ApiResult.ApiResultErrors.NetworkErrorResult(e, -1, noErr()).asError()
        }
    }

    override suspend fun submitFeedback(
        req: FeedbackReq
    ): Result<Feedback> {
        return try {
            val res = http.post {
                url(FeedbackRoutes.create())
                contentType(ContentType.Application.Json)
                setBody(req)
            }
            res.body<Feedback>().asSuccess()
        } catch (e: ResponseException) {
            handleResponseException(e)
        } catch (e: ClientException) {
            handleClientException(e)
        } catch (
            e: Exception
        ) {
            error(LogTag, e.toString())
            ApiResult.ApiResultErrors.NetworkErrorResult(e, -1, noErr()).asError()
        }
    }

    /**
     * Tries the ErrResponseV2 body first. An ApiCallException becomes a ClientErrorResult, and a
     * ClientException falls through to the AuthErr attempt. Any other exception escapes to the
     * caller of loadPage or submitFeedback, because it is thrown from inside their catch clause.
     */
    private suspend fun handleResponseException(
        e: ResponseException
    ): Result<Nothing> {
        try {
            val errResponse = e.response.body<ErrResponseV2>()
            return e.wrapAsApiErr(err = errResponse.fromErrV2()).asError()
        } catch (e: ApiCallException) {
            error(LogTag, e.toString())
            return ApiResult.ApiResultErrors.ClientErrorResult(e, -1, noErr()).asError()
        } catch (_: ClientException) {
        }
        // The body is not an ErrResponseV2; fall back to reading it as an auth error
        if (EmulatorDetector.isEmulator && e.isAuthForbidden().not()) error(AuthLogTag, e.message ?: "")
        val err = try {
            e.response.body<AuthErr>().errorResponse()
        }
        catch (e: ClientException) {
           // If the body is not an AuthErr either, the exception itself is turned into the error
           // response.
           e.toErrResponse()
        }
        return e.wrapAsApiErr(err = err.fromErrV2()).asError()
    }


    private fun handleClientException(
        e: ClientException
    ): Result<Nothing> {
        // On an emulator the exception is rethrown to the caller; elsewhere it is logged and
        // returned as a ServerErrorResult with -1 and an empty option.
        return if (EmulatorDetector.isEmulator) {
            debug(AuthLogTag, e.message ?: "")
            throw e
        } else {
            error(AuthLogTag, "$e")
            ApiResult.ApiResultErrors.ServerErrorResult(e, -1, noErr()).asError()
        }
    }
}
