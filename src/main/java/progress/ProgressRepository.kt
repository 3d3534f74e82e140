/*
 * Fetches a user's progress for a label code through Ktor and reports failures as ApiResultWrapper
 * errors instead of exceptions, except that a conversion failure on an emulator is rethrown. An
 * HTTP error response is decoded first as ErrResponseV2, then as AuthErr, and last converted from
 * the exception itself. The ConversionException alias names errors.ClientException, not the net
 * package class.
 */
package progress

import api.QueryParams
import app.display.AuthLogTag
import app.display.LogTag
import app.display.debug
import app.display.error
import app.display.isAuthForbidden
import app.display.toErrResponse
import app.main.EmulatorDetector
import errors.ApiCallException
import errors.ClientException as ConversionException
import errors.ApiError.ApiResultErrors
import errors.ApiResultWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import modules.common.features.auth.models.AuthErr
import modules.common.features.social.qa.models.UserFentaTix
import modules.common.models.ErrResponseV2
import results.ErrorFactory
import results.ResultFactory

class ProgressRepository constructor(val http: HttpClient) : ProgressDataSource {
    override suspend fun fetchUserProgress(labelCode: String): ApiResultWrapper<UserFentaTix> {
        return try {
            val response: HttpResponse = http.get(QueryParams.invoke(mapOf("label_code" to labelCode)))
            val result: UserFentaTix = response.body()
            ResultFactory.success(result)
        } catch (e: ResponseException) {
            // A body that fails conversion yields null, so the AuthErr attempt below runs.
            val errResponse: ErrResponseV2? = try {
                e.response.body<ErrResponseV2>()
            } catch (e: ApiCallException) {
                error(LogTag, e.toString())
                return ResultFactory.error(
                    ApiResultErrors.ClientErrorResult(
                        e,
                        -1,
                        ErrorFactory.unknown()
                    )
                )
            } catch (e: ConversionException) {
                null
            }
            errResponse?.let {
                return ResultFactory.error(ApiResultWrapper.fromError(e, ErrorFactory.fromErrResponse(it)))
            }
            // Logs only on an emulator and skips forbidden responses.
            if (EmulatorDetector.isEmulator()) {
                if (!e.isAuthForbidden())
                    error(AuthLogTag, e.message ?: "")
            }
            // Fallback when ErrResponseV2 could not be decoded.
            val errBody = try {
                e.response.body<AuthErr>().errResponse
            } catch (e: ConversionException) {
                e.toErrResponse()
            }
            return ResultFactory.error(ApiResultWrapper.fromError(e, ErrorFactory.fromErrResponse(errBody)))
        } catch (e: ConversionException) {
            // On an emulator the failure is rethrown; elsewhere it becomes a server error with
            // code -1.
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            }
            error(AuthLogTag, e.toString())
            ResultFactory.error(ApiResultErrors.ServerErrorResult(e, -1, ErrorFactory.unknown()))
        } catch (e: Exception) {
            error(LogTag, e.toString())
            ResultFactory.error(ApiResultErrors.NetworkErrorResult(e, -1, ErrorFactory.unknown()))
        }
    }
}
