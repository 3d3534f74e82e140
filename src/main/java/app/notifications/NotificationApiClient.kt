package app.notifications

import data.Page
import app.display.AuthLogTag
import app.display.LogTag
import app.display.info
import app.display.isAuthForbidden
import app.display.toErrResponse
import app.display.verbose
import endpoints.InboxEndpoints
import endpoints.NotificationEndpoints
import app.main.isEmulator as isDebugMode
import errors.ApiError
import errors.ApiResultWrapper
import errors.ApiCallException
import errors.ClientException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import modules.common.features.auth.models.AuthErr
import modules.common.features.notifications.models.NotificationBrief
import modules.common.models.ErrResponseV2
import modules.common.models.ResponseData
import results.AppResult
import results.ErrorFactory
import results.ResultFactory

/**
 * Each call builds its request by hand and runs it through HttpStatement; every failure path
 * returns an AppResult failure, except conversion errors in debug mode, which are rethrown.
 */
class NotificationApiClient(private val http: HttpClient) : NotificationsClient {

    /**
     * Null flags stay in the parameter map as null; how InboxEndpoints.myNotifications treats them
     * decides whether they are sent at all. registered is sent under the name include_unassigned.
     */
    override suspend fun getMyNotificationsWithFlag(
        sticky: Boolean?,
        registered: Boolean,
        client_app_code: String?
    ): AppResult<ResponseData<Page<NotificationBrief>>> {
        try {
            val params = mapOf(
                "sticky" to sticky,
                "include_unassigned" to registered,
                "client_app_code" to client_app_code
            )
            val builder = HttpRequestBuilder()
            builder.url(InboxEndpoints.myNotifications(params))
            builder.contentType(ContentType.Application.Json)
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, http).execute()
            return ResultFactory.success(response.body<ResponseData<Page<NotificationBrief>>>())
        } catch (e: ResponseException) {
            try {
                // The response body is read first as an ErrResponseV2; an ApiCallException here
                // is mapped to a client error with code -1, while a ClientException falls through
                // to the auth-error path.
                val errResponse = e.response.body<ErrResponseV2>()
                return ResultFactory.failure(ApiResultWrapper.fromResponse(e, ErrorFactory.from(errResponse)))
            } catch (ce: ClientException) {
                // Body is not an ErrResponseV2; it is read as an auth error below
            } catch (ce: ApiCallException) {
                info(LogTag, ce.toString())
                return ResultFactory.failure(ApiError.ApiResultErrors.ClientErrorResult(ce, -1, ErrorFactory.empty()))
            }
            // Logs the failure only in debug mode and only when e.isAuthForbidden() is false, so
            // forbidden responses are not written to the auth log.
            if (isDebugMode() && !e.isAuthForbidden()) {
                info(AuthLogTag, e.message ?: "")
            }
            // Second read of the same error response, this time as AuthErr; if that also fails
            // with ClientException, toErrResponse builds the error from the exception instead.
            val errResponse = try {
                e.response.body<AuthErr>().error
            } catch (ce: ClientException) {
                ce.toErrResponse()
            }
            // The cast to ErrResponseV2 is not guarded: if the value from AuthErr.error or
            // toErrResponse is another type, a ClassCastException leaves this handler uncaught,
            // since the later catch clauses of the same try do not cover exceptions thrown inside
            // a handler.
            return ResultFactory.failure(
                ApiResultWrapper.fromResponse(e, ErrorFactory.from(errResponse))
            )
        } catch (e: ClientException) {
            // In debug mode conversion errors are rethrown instead of being mapped to a result
            if (isDebugMode()) {
                verbose(AuthLogTag, e.message ?: "")
                // Rethrowing makes debug builds fail loudly on bodies that cannot be converted;
                // release builds get a server error with code -1 instead.
                throw e
            }
            info(AuthLogTag, e.toString())
            return ResultFactory.failure(ApiError.ApiResultErrors.ServerErrorResult(e, -1, ErrorFactory.empty()))
        } catch (e: Exception) {
            info(LogTag, e.toString())
            return ResultFactory.failure(ApiError.ApiResultErrors.NetworkErrorResult(e, -1, ErrorFactory.empty()))
        }
    }

    /**
     * Despite the name, this asks NotificationEndpoints.count and returns the response body read
     * as a single Long.
     */
    override suspend fun getNotificationsByTopic(client_app_code: String?): AppResult<Long> {
        try {
            val params = mapOf("client_app_code" to client_app_code)
            val builder = HttpRequestBuilder()
            builder.url(NotificationEndpoints.count(params))
            builder.contentType(ContentType.Application.Json)
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, http).execute()
            return ResultFactory.success(response.body<Long>())
        } catch (e: ResponseException) {
            try {
                val errResponse = e.response.body<ErrResponseV2>()
                return ResultFactory.failure(ApiResultWrapper.fromResponse(e, ErrorFactory.from(errResponse)))
            } catch (ce: ClientException) {
                // Body is not an ErrResponseV2; it is read as an auth error below
            } catch (ce: ApiCallException) {
                info(LogTag, ce.toString())
                return ResultFactory.failure(ApiError.ApiResultErrors.ClientErrorResult(ce, -1, ErrorFactory.empty()))
            }
            if (isDebugMode() && !e.isAuthForbidden()) {
                info(AuthLogTag, e.message ?: "")
            }
            val errResponse = try {
                e.response.body<AuthErr>().error
            } catch (ce: ClientException) {
                ce.toErrResponse()
            }
            return ResultFactory.failure(
                ApiResultWrapper.fromResponse(e, ErrorFactory.from(errResponse))
            )
        } catch (e: ClientException) {
            // In debug mode conversion errors are rethrown instead of being mapped to a result
            if (isDebugMode()) {
                verbose(AuthLogTag, e.message ?: "")
                throw e
            }
            info(AuthLogTag, e.toString())
            return ResultFactory.failure(ApiError.ApiResultErrors.ServerErrorResult(e, -1, ErrorFactory.empty()))
        } catch (e: Exception) {
            info(LogTag, e.toString())
            return ResultFactory.failure(ApiError.ApiResultErrors.NetworkErrorResult(e, -1, ErrorFactory.empty()))
        }
    }

    /**
     * Despite the name, this calls NotificationEndpoints.setRead with the given id and read flag,
     * using a different method from the read calls.
     */
    override suspend fun getNotificationsSince(id: Long, read: Boolean): AppResult<Unit> {
        try {
            val params = mapOf(
                "id" to id,
                "read" to read
            )
            val builder = HttpRequestBuilder()
            builder.url(NotificationEndpoints.setRead(params))
            builder.contentType(ContentType.Application.Json)
            builder.method = HttpMethod.Post
            val response = HttpStatement(builder, http).execute()
            // The body is still consumed as Unit so that a conversion failure reaches the ClientException
            // handler rather than being ignored.
            response.body<Unit>()
            return ResultFactory.success(Unit)
        } catch (e: ResponseException) {
            try {
                val errResponse = e.response.body<ErrResponseV2>()
                return ResultFactory.failure(ApiResultWrapper.fromResponse(e, ErrorFactory.from(errResponse)))
            } catch (ce: ClientException) {
                // Body is not an ErrResponseV2; it is read as an auth error below
            } catch (ce: ApiCallException) {
                info(LogTag, ce.toString())
                return ResultFactory.failure(ApiError.ApiResultErrors.ClientErrorResult(ce, -1, ErrorFactory.empty()))
            }
            if (isDebugMode() && !e.isAuthForbidden()) {
                info(AuthLogTag, e.message ?: "")
            }
            val errResponse = try {
                e.response.body<AuthErr>().error
            } catch (ce: ClientException) {
                ce.toErrResponse()
            }
            return ResultFactory.failure(
                ApiResultWrapper.fromResponse(e, ErrorFactory.from(errResponse))
            )
        } catch (e: ClientException) {
            // In debug mode conversion errors are rethrown instead of being mapped to a result
            if (isDebugMode()) {
                verbose(AuthLogTag, e.message ?: "")
                throw e
            }
            info(AuthLogTag, e.toString())
            return ResultFactory.failure(ApiError.ApiResultErrors.ServerErrorResult(e, -1, ErrorFactory.empty()))
        } catch (e: Exception) {
            info(LogTag, e.toString())
            return ResultFactory.failure(ApiError.ApiResultErrors.NetworkErrorResult(e, -1, ErrorFactory.empty()))
        }
    }

    /**
     * Same shape as getMyNotificationsWithFlag, but it calls NotificationEndpoints instead of
     * InboxEndpoints and filters on read rather than include_unassigned.
     */
    override suspend fun getMyNotifications(
        read: Boolean?,
        sticky: Boolean?,
        client_app_code: String?
    ): AppResult<ResponseData<Page<NotificationBrief>>> {
        try {
            val params = mapOf(
                "sticky" to sticky,
                "read" to read,
                "client_app_code" to client_app_code
            )
            val builder = HttpRequestBuilder()
            builder.url(NotificationEndpoints.myNotifications(params))
            builder.contentType(ContentType.Application.Json)
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, http).execute()
            return ResultFactory.success(response.body<ResponseData<Page<NotificationBrief>>>())
        } catch (e: ResponseException) {
            try {
                val errResponse = e.response.body<ErrResponseV2>()
                return ResultFactory.failure(ApiResultWrapper.fromResponse(e, ErrorFactory.from(errResponse)))
            } catch (ce: ClientException) {
                // Body is not an ErrResponseV2; it is read as an auth error below
            } catch (ce: ApiCallException) {
                info(LogTag, ce.toString())
                return ResultFactory.failure(ApiError.ApiResultErrors.ClientErrorResult(ce, -1, ErrorFactory.empty()))
            }
            if (isDebugMode() && !e.isAuthForbidden()) {
                info(AuthLogTag, e.message ?: "")
            }
            val errResponse = try {
                e.response.body<AuthErr>().error
            } catch (ce: ClientException) {
                ce.toErrResponse()
            }
            return ResultFactory.failure(
                ApiResultWrapper.fromResponse(e, ErrorFactory.from(errResponse))
            )
        } catch (e: ClientException) {
            // In debug mode conversion errors are rethrown instead of being mapped to a result
            if (isDebugMode()) {
                verbose(AuthLogTag, e.message ?: "")
                throw e
            }
            info(AuthLogTag, e.toString())
            return ResultFactory.failure(ApiError.ApiResultErrors.ServerErrorResult(e, -1, ErrorFactory.empty()))
        } catch (e: Exception) {
            info(LogTag, e.toString())
            return ResultFactory.failure(ApiError.ApiResultErrors.NetworkErrorResult(e, -1, ErrorFactory.empty()))
        }
    }
}
