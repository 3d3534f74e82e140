/*
 * Wraps three account-deletion HTTP calls behind AccountDeletionDataSource: a POST that asks for
 * deletion with a PENDING status, a GET that reads the current status, and a PUT that confirms
 * deletion. Each call decodes a ResponseData envelope and returns its data as a success result.
 * Each turns failures into an ApiResult failure through the same catch ladder, except that a
 * ClientException on an emulator is rethrown. The only shared state is the injected client, and
 * this code enforces no call order between the three methods.
 */
package app.account.datasource

import account.AccountDeletionStatus
import errors.ApiCallException
import errors.ClientException
import app.display.AuthLogTag
import app.display.LogTag
import app.display.debug
import app.display.error
import app.display.isAuthForbidden
import app.display.toErrResponse
import app.endpoints.AccountEndpoints
import errors.ApiError
import errors.ApiResultWrapper
import app.main.EmulatorDetector
import results.Result as ApiResult
import results.ErrorFactory
import results.ResultFactory
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import modules.common.features.account.models.AccountDeleteReq
import modules.common.features.account.models.AccountDeletionDetailResponse
import modules.common.features.auth.models.AuthErr
import modules.common.models.ErrResponseV2
import modules.common.models.ResponseData

/**
 * Holds nothing but the injected client, so the three methods share no data between calls.
 */
class AccountDeletionApi(
    private val http: HttpClient,
) : AccountDeletionDataSource {

    /**
     * Sends an AccountDeleteReq carrying PENDING as a JSON body and returns the envelope's data on
     * success.
     */
    override suspend fun requestAccountDeletion(): ApiResult<AccountDeletionDetailResponse> {
        return try {
            val body = http.post(AccountEndpoints.requestDeletionUrl()) {
                setBody(AccountDeleteReq(status = AccountDeletionStatus.PENDING))
                // Declaring JSON lets the client serialize the request object through content
                // negotiation, since setBody receives an object and not raw text.
                contentType(ContentType.Application.Json)
            }.body<ResponseData<AccountDeletionDetailResponse>>()
            // body.data is passed on as it is, with no check for a missing value.
            ResultFactory.success(body.data)
        } catch (e: ResponseException) {
            try {
                // Tries the server's ErrResponseV2 shape first; only a ClientException or
                // ApiCallException thrown here moves to the inner fallbacks.
                val errBody = e.response.body<ErrResponseV2>()
                ResultFactory.failure(ApiResultWrapper.of(e, ErrorFactory.fromResponse(errBody)))
            } catch (e2: ClientException) {
                // Logs only on an emulator and skips auth-forbidden responses; the result returned
                // below is the same either way.
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) {
                        AuthLogTag.Auth.error(e.message ?: "")
                    }
                }
                // Reading the body as ErrResponseV2 failed; read it as AuthErr instead
                val authErrBody = try {
                    // If AuthErr decoding also throws, the ClientException itself is converted to
                    // an error response, so this branch always produces a failure wrapped around
                    // the original ResponseException e.
                    e.response.body<AuthErr>().errorResponse()
                } catch (e3: ClientException) {
                    e3.toErrResponse()
                }
                ResultFactory.failure(ApiResultWrapper.of(e, ErrorFactory.fromResponse(authErrBody)))
            } catch (e2: ApiCallException) {
                // This failure carries the decoding exception e2 rather than the HTTP exception,
                // with an unknown error in place of a parsed body.
                LogTag.Api.error(e2.toString())
                ResultFactory.failure(
                    ApiError.ApiResultErrors.ClientErrorResult(e2, -1, error = ErrorFactory.unknown())
                )
            }
        } catch (e: ClientException) {
            // On an emulator the exception escapes to the caller instead of becoming a result;
            // elsewhere it becomes a ServerErrorResult.
            if (EmulatorDetector.isEmulator()) {
                AuthLogTag.Auth.debug(e.message ?: "")
                throw e
            }
            AuthLogTag.Auth.error(e.toString())
            ResultFactory.failure(
                ApiError.ApiResultErrors.ServerErrorResult(e, -1, error = ErrorFactory.unknown())
            )
        } catch (e: Exception) {
            // Catches whatever the clauses above do not match. Because Kotlin takes the first
            // matching catch, this clause must stay last.
            LogTag.Api.error(e.toString())
            ResultFactory.failure(
                ApiError.ApiResultErrors.NetworkErrorResult(e, -1, error = ErrorFactory.unknown())
            )
        }
    }

    /**
     * Same flow as the request call, but as a GET with no body. For example, an error response
     * whose body decodes as ErrResponseV2 returns ApiResultWrapper.of(e, ...) built from that
     * body.
     */
    override suspend fun fetchAccountDeletionStatus(): ApiResult<AccountDeletionDetailResponse> {
        return try {
            val body = http.get(AccountEndpoints.deletionStatusUrl())
                .body<ResponseData<AccountDeletionDetailResponse>>()
            ResultFactory.success(body.data)
        } catch (e: ResponseException) {
            try {
                val errBody = e.response.body<ErrResponseV2>()
                ResultFactory.failure(ApiResultWrapper.of(e, ErrorFactory.fromResponse(errBody)))
            } catch (e2: ClientException) {
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) {
                        AuthLogTag.Auth.error(e.message ?: "")
                    }
                }
                // Reading the body as ErrResponseV2 failed; read it as AuthErr instead
                val authErrBody = try {
                    // This is the second decoding attempt on the same error response, reached only
                    // after the ErrResponseV2 read threw a ClientException.
                    e.response.body<AuthErr>().errorResponse()
                } catch (e3: ClientException) {
                    e3.toErrResponse()
                }
                ResultFactory.failure(ApiResultWrapper.of(e, ErrorFactory.fromResponse(authErrBody)))
            } catch (e2: ApiCallException) {
                LogTag.Api.error(e2.toString())
                ResultFactory.failure(
                    ApiError.ApiResultErrors.ClientErrorResult(e2, -1, error = ErrorFactory.unknown())
                )
            }
        } catch (e: ClientException) {
            // On an emulator this rethrows, unlike every other path in this method.
            if (EmulatorDetector.isEmulator()) {
                AuthLogTag.Auth.debug(e.message ?: "")
                throw e
            }
            AuthLogTag.Auth.error(e.toString())
            ResultFactory.failure(
                ApiError.ApiResultErrors.ServerErrorResult(e, -1, error = ErrorFactory.unknown())
            )
        } catch (e: Exception) {
            LogTag.Api.error(e.toString())
            ResultFactory.failure(
                ApiError.ApiResultErrors.NetworkErrorResult(e, -1, error = ErrorFactory.unknown())
            )
        }
    }

    /**
     * A PUT with no request body; success and failure handling match the other two calls step for
     * step.
     */
    override suspend fun confirmAccountDeletion(): ApiResult<AccountDeletionDetailResponse> {
        return try {
            val body = http.put(AccountEndpoints.confirmDeletionUrl())
                .body<ResponseData<AccountDeletionDetailResponse>>()
            ResultFactory.success(body.data)
        } catch (e: ResponseException) {
            try {
                val errBody = e.response.body<ErrResponseV2>()
                ResultFactory.failure(ApiResultWrapper.of(e, ErrorFactory.fromResponse(errBody)))
            } catch (e2: ClientException) {
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) {
                        AuthLogTag.Auth.error(e.message ?: "")
                    }
                }
                // Reading the body as ErrResponseV2 failed; read it as AuthErr instead
                val authErrBody = try {
                    // Falls back to AuthErr and then to the exception's own error response, so
                    // callers get a failure even when the error body is unreadable.
                    e.response.body<AuthErr>().errorResponse()
                } catch (e3: ClientException) {
                    e3.toErrResponse()
                }
                ResultFactory.failure(ApiResultWrapper.of(e, ErrorFactory.fromResponse(authErrBody)))
            } catch (e2: ApiCallException) {
                LogTag.Api.error(e2.toString())
                ResultFactory.failure(
                    ApiError.ApiResultErrors.ClientErrorResult(e2, -1, error = ErrorFactory.unknown())
                )
            }
        } catch (e: ClientException) {
            // On an emulator the exception is rethrown rather than reported as a
            // ServerErrorResult.
            if (EmulatorDetector.isEmulator()) {
                AuthLogTag.Auth.debug(e.message ?: "")
                throw e
            }
            AuthLogTag.Auth.error(e.toString())
            ResultFactory.failure(
                ApiError.ApiResultErrors.ServerErrorResult(e, -1, error = ErrorFactory.unknown())
            )
        } catch (e: Exception) {
            // Every exception that no earlier clause matched ends up as a NetworkErrorResult with
            // an unknown error.
            LogTag.Api.error(e.toString())
            ResultFactory.failure(
                ApiError.ApiResultErrors.NetworkErrorResult(e, -1, error = ErrorFactory.unknown())
            )
        }
    }
}
