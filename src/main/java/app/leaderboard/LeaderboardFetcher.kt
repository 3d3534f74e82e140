/*
 * Fetches the leaderboard over HTTP and turns each outcome into an ApiResultWrapper instead of
 * letting it escape. A successful body is decoded as ResponseData and converted with toResult. An
 * HTTP error response is decoded first as ErrResponseV2, then as AuthErr, and mapped through
 * toApiError. A ClientException becomes a server error result, or is rethrown when isEmulator is
 * true, and any other exception becomes a network error result.
 */
package app.leaderboard

import app.display.LogTag.Api as ApiLogTag
import app.display.AuthLogTag
import app.display.debug
import app.display.error
import app.display.isAuthForbidden
import app.display.toErrResponse
import endpoints.ApiEndpoints
import errors.ApiError
import errors.ApiResultWrapper
import errors.toApiError
import errors.ApiCallException
import errors.ClientException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import app.main.isEmulator
import modules.common.features.auth.models.AuthErr
import modules.common.features.gamification.models.LeaderboardDetail
import modules.common.models.ErrResponseV2
import modules.common.models.ResponseData
import results.ErrorFactory.empty as defaultErrorInfo
import results.ErrorFactory.from as errorInfo
import results.toErrorResult
import results.toResult

/**
 * [LeaderboardSource] の実装。
 *
 * [HttpClient] をコンストラクタで受け取り、Ktor経由でAPIを実行する。
 */
internal class LeaderboardFetcher(
    private val http: HttpClient
) : LeaderboardSource {

    override suspend fun fetchLeaderboard(): ApiResultWrapper<LeaderboardDetail> {
        try {
            val response = http.get(ApiEndpoints.leaderboard())

            return response.body<ResponseData<LeaderboardDetail>>()
                .toResult()
        } catch (e: ResponseException) {
            try {
                // The error body is first read as ErrResponseV2. A ClientException here falls
                // through to the AuthErr parse below, while an ApiCallException ends the call with a
                // ClientErrorResult.
                val errResponse = e.response.body<ErrResponseV2>()
                return e.toApiError(errorInfo(errResponse)).toErrorResult()
            } catch (ex: ClientException) {
                // 下の AuthErr としての解析にフォールバックする
            } catch (ex: ApiCallException) {
                ApiLogTag.error(ex.toString())
                return ApiError.ApiResultErrors.ClientErrorResult(ex, -1, defaultErrorInfo()).toErrorResult()
            }
            // This logging happens only in emulator runs when the response is not auth-forbidden,
            // and it does not change the returned result.
            if (isEmulator() && !e.isAuthForbidden()) {
                AuthLogTag.error(e.message.orEmpty())
            }
            // This is reached only after the ErrResponseV2 parse threw ClientException. If the
            // AuthErr parse fails the same way, the exception itself supplies the error response,
            // so a result is still returned.
            val errResponse = try {
                e.response.body<AuthErr>().errResponse
            } catch (ex: ClientException) {
                ex.toErrResponse()
            }
            return e.toApiError(errorInfo(errResponse)).toErrorResult()
        } catch (e: ClientException) {
            if (isEmulator()) {
                AuthLogTag.debug(e.message.orEmpty())
            } else {
                AuthLogTag.error(e.toString())
                // Outside the emulator, the failure becomes a ServerErrorResult with -1 and the
                // empty error info.
                return ApiError.ApiResultErrors.ServerErrorResult(e, -1, defaultErrorInfo()).toErrorResult()
            }
            // In emulator runs, the ClientException propagates to the caller instead of becoming a
            // result.
            throw e
        } catch (e: Exception) {
            ApiLogTag.error(e.toString())
            // Any other exception, including ones not raised by the HTTP layer, is reported as a
            // NetworkErrorResult.
            return ApiError.ApiResultErrors.NetworkErrorResult(e, -1, defaultErrorInfo()).toErrorResult()
        }
    }
}
