/*
 * Implements EventApi over an injected Ktor HttpClient through four suspend calls. Each call
 * builds one request from a RequestFactory URL, decodes the reply into ResponseData and wraps it
 * with ResultFactory.success. All four share one failure ladder. A ResponseException has its error
 * body decoded through a fallback chain and mapped by ErrorFactory.fromResponse. An
 * ApiCallException during that decoding becomes a ClientErrorResult, a ClientException becomes a
 * ServerErrorResult, and any other Exception becomes a NetworkErrorResult, each with token -1 and
 * ErrorFactory.unknown(). No state is kept between calls apart from the client.
 */
package app.remote

import auth.AuthToken
import data.Page
import app.main.EmulatorDetector
import errors.ApiError.ApiResultErrors
import errors.ApiResultWrapper
import errors.ApiCallException
import errors.ClientException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import modules.common.features.auth.models.AuthErr
import modules.common.features.events.models.EventBrief
import modules.common.features.events.models.EventDetail
import modules.common.features.events.models.EventReq
import modules.common.models.ErrResponseV2
import modules.common.models.ResponseData
import network.RequestFactory
import results.ErrorFactory
import results.ResultFactory
import app.display.AuthLogTag
import app.display.LogTag
import app.display.debug
import app.display.error
import app.display.isAuthForbidden
import app.display.toErrResponse

/**
 * Each call returns an ApiResultWrapper rather than throwing. The one exception is on an emulator,
 * where a ClientException raised outside the error-body parsing is rethrown.
 */
class HttpEventApi(
    private val http: HttpClient
) : EventApi {

    /**
     * Sends a PATCH to the URL built from eventId and flag. On success it
     * returns the decoded ResponseData<EventDetail>; otherwise it follows the error mapping
     * described for the other calls.
     */
    override suspend fun fetchEventDetail(
        eventId: Long,
        flag: Boolean
    ): ApiResultWrapper<ResponseData<EventDetail>> =
        try {
            // The request carries no body; url and method are set inside the builder block, and
            // the call suspends until the response arrives.
            val response = http.request {
                url(RequestFactory.eventDetail(eventId, flag))
                method = HttpMethod.Patch
            }

            // Decoding into the declared type happens inside the try, so a body that fails to
            // decode is handled by one of the catch clauses below rather than escaping the
            // function.
            val resp: ResponseData<EventDetail> = response.body()

            ResultFactory.success(resp)

        } catch (e: ResponseException) {
            // Three-step fallback for the error body: ErrResponseV2 first, then AuthErr's error
            // field, then an error built by toErrResponse from the exception that stopped the
            // AuthErr decode. An exception of any other type thrown here is not handled by the
            // outer clauses, because sibling catch clauses only cover the try block.
            val errResp: ErrResponseV2 = try {
                e.response.body()
            } catch (ex: ClientException) {
                // The error body is not an ErrResponseV2; read it in the auth error format instead.
                if (EmulatorDetector.isEmulator() && !e.isAuthForbidden()) error(AuthLogTag, e.message ?: "")
                // The log line above fires only on an emulator and only when isAuthForbidden is
                // false for this response; the AuthErr read here runs in every case.
                val authResp = try {
                    e.response.body<AuthErr>().error
                } catch (authEx: ClientException) {
                    authEx.toErrResponse()
                }
                authResp
            } catch (ex: ApiCallException) {
                error(LogTag, ex.toString())
                // This return leaves fetchEventDetail at once, so the wrap at the end of this
                // clause is skipped and only ex, not the ResponseException, is carried in the
                // result.
                return ResultFactory.failure(
                    ApiResultErrors.ClientErrorResult(
                        exception = ex,
                        token = -1,
                        error = ErrorFactory.unknown()
                    )
                )
            }

            // wrap pairs the original ResponseException with the mapped error, so callers get both
            // the HTTP failure and the server's message. For example, an error reply whose body
            // decodes as ErrResponseV2 takes the first fallback step and arrives here directly.
            ResultFactory.failure(
                ApiResultWrapper.wrap(
                    e,
                    ErrorFactory.fromResponse(errResp)
                )
            )

        } catch (e: ClientException) {
            // On an emulator the exception is logged at debug level and rethrown, which is the
            // only path by which these calls throw instead of returning a wrapper. Elsewhere it is
            // logged as an error and becomes a ServerErrorResult.
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            }

            error(AuthLogTag, e.toString())
            ResultFactory.failure(
                ApiResultErrors.ServerErrorResult(
                    exception = e,
                    token = -1,
                    error = ErrorFactory.unknown()
                )
            )

        } catch (e: Exception) {
            // Catch-all for anything the earlier clauses did not match. Clauses are tried in
            // order, so a ResponseException or ClientException from the try block never reaches
            // this clause.
            error(LogTag, e.toString())
            ResultFactory.failure(
                ApiResultErrors.NetworkErrorResult(
                    exception = e,
                    token = -1,
                    error = ErrorFactory.unknown()
                )
            )
        }

    /**
     * Same ladder as fetchEventDetail, but the call is a GET whose URL is built from the
     * AuthToken, and a success decodes as a Page of EventBrief.
     */
    override suspend fun fetchEventPage(
        token: AuthToken
    ): ApiResultWrapper<ResponseData<Page<EventBrief>>> =
        try {
            val response = http.request {
                url(RequestFactory.eventPage(token))
                method = HttpMethod.Get
            }

            // A body that does not match the page shape fails here and is routed by exception type
            // to one of the clauses below.
            val resp: ResponseData<Page<EventBrief>> = response.body()

            ResultFactory.success(resp)

        } catch (e: ResponseException) {
            val errResp: ErrResponseV2 = try {
                e.response.body()
            } catch (ex: ClientException) {
                // The error body is not an ErrResponseV2; read it in the auth error format instead.
                if (EmulatorDetector.isEmulator() && !e.isAuthForbidden()) error(AuthLogTag, e.message ?: "")
                val authResp = try {
                    e.response.body<AuthErr>().error
                } catch (authEx: ClientException) {
                    authEx.toErrResponse()
                }
                authResp
            } catch (ex: ApiCallException) {
                error(LogTag, ex.toString())
                // An early return from fetchEventPage that skips the wrap below, as in the other
                // calls.
                return ResultFactory.failure(
                    ApiResultErrors.ClientErrorResult(
                        exception = ex,
                        token = -1,
                        error = ErrorFactory.unknown()
                    )
                )
            }

            ResultFactory.failure(
                ApiResultWrapper.wrap(
                    e,
                    ErrorFactory.fromResponse(errResp)
                )
            )

        } catch (e: ClientException) {
            // The rethrow on an emulator applies here too, so callers of fetchEventPage must
            // expect a ClientException in that environment.
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            }

            error(AuthLogTag, e.toString())
            ResultFactory.failure(
                ApiResultErrors.ServerErrorResult(
                    exception = e,
                    token = -1,
                    error = ErrorFactory.unknown()
                )
            )

        } catch (e: Exception) {
            // Any exception not caught by the clauses above ends up here as a NetworkErrorResult.
            error(LogTag, e.toString())
            ResultFactory.failure(
                ApiResultErrors.NetworkErrorResult(
                    exception = e,
                    token = -1,
                    error = ErrorFactory.unknown()
                )
            )
        }

    /**
     * POSTs req as the request body and decodes the created EventDetail; failures follow the same
     * mapping as the other calls.
     */
    override suspend fun createEvent(
        req: EventReq
    ): ApiResultWrapper<ResponseData<EventDetail>> =
        try {
            val response = http.request {
                url(RequestFactory.createEvent())
                // setBody hands req to the client's serialization, and the JSON content type set
                // next tells content negotiation which converter to use.
                setBody(req)
                contentType(ContentType.Application.Json)
                method = HttpMethod.Post
            }

            val resp: ResponseData<EventDetail> = response.body()

            ResultFactory.success(resp)

        } catch (e: ResponseException) {
            val errResp: ErrResponseV2 = try {
                e.response.body()
            } catch (ex: ClientException) {
                // The error body is not an ErrResponseV2; read it in the auth error format instead.
                if (EmulatorDetector.isEmulator() && !e.isAuthForbidden()) error(AuthLogTag, e.message ?: "")
                val authResp = try {
                    e.response.body<AuthErr>().error
                } catch (authEx: ClientException) {
                    authEx.toErrResponse()
                }
                authResp
            } catch (ex: ApiCallException) {
                error(LogTag, ex.toString())
                // An early return from createEvent, leaving out the ResponseException e.
                return ResultFactory.failure(
                    ApiResultErrors.ClientErrorResult(
                        exception = ex,
                        token = -1,
                        error = ErrorFactory.unknown()
                    )
                )
            }

            ResultFactory.failure(
                ApiResultWrapper.wrap(
                    e,
                    ErrorFactory.fromResponse(errResp)
                )
            )

        } catch (e: ClientException) {
            // On an emulator the error is logged and rethrown, while in other environments it is
            // wrapped.
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            }

            error(AuthLogTag, e.toString())
            ResultFactory.failure(
                ApiResultErrors.ServerErrorResult(
                    exception = e,
                    token = -1,
                    error = ErrorFactory.unknown()
                )
            )

        } catch (e: Exception) {
            error(LogTag, e.toString())
            ResultFactory.failure(
                ApiResultErrors.NetworkErrorResult(
                    exception = e,
                    token = -1,
                    error = ErrorFactory.unknown()
                )
            )
        }

    /**
     * Sends a DELETE to the URL for eventId and decodes a ResponseData<Boolean>; its error
     * handling matches the other three calls line for line.
     */
    override suspend fun checkEventJoined(
        eventId: Long
    ): ApiResultWrapper<ResponseData<Boolean>> =
        try {
            val response = http.request {
                url(RequestFactory.checkEventJoined(eventId))
                method = HttpMethod.Delete
            }

            // A body that does not decode as a Boolean payload is caught below rather than
            // returned as a success.
            val resp: ResponseData<Boolean> = response.body()

            ResultFactory.success(resp)

        } catch (e: ResponseException) {
            val errResp: ErrResponseV2 = try {
                e.response.body()
            } catch (ex: ClientException) {
                // The error body is not an ErrResponseV2; read it in the auth error format instead.
                if (EmulatorDetector.isEmulator() && !e.isAuthForbidden()) error(AuthLogTag, e.message ?: "")
                val authResp = try {
                    e.response.body<AuthErr>().error
                } catch (authEx: ClientException) {
                    authEx.toErrResponse()
                }
                authResp
            } catch (ex: ApiCallException) {
                error(LogTag, ex.toString())
                // An early return from checkEventJoined; the wrap below runs only when errResp was
                // produced.
                return ResultFactory.failure(
                    ApiResultErrors.ClientErrorResult(
                        exception = ex,
                        token = -1,
                        error = ErrorFactory.unknown()
                    )
                )
            }

            ResultFactory.failure(
                ApiResultWrapper.wrap(
                    e,
                    ErrorFactory.fromResponse(errResp)
                )
            )

        } catch (e: ClientException) {
            // On an emulator the error is rethrown to the caller, while in other environments it
            // becomes a ServerErrorResult.
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            }

            error(AuthLogTag, e.toString())
            ResultFactory.failure(
                ApiResultErrors.ServerErrorResult(
                    exception = e,
                    token = -1,
                    error = ErrorFactory.unknown()
                )
            )

        } catch (e: Exception) {
            // This final catch-all maps remaining failures to a NetworkErrorResult, completing the
            // same four-way mapping used by every call in this class.
            error(LogTag, e.toString())
            ResultFactory.failure(
                ApiResultErrors.NetworkErrorResult(
                    exception = e,
                    token = -1,
                    error = ErrorFactory.unknown()
                )
            )
        }
}
