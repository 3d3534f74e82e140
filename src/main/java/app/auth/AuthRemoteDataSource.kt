/*
 * Implements AuthRepository over a shared Ktor HttpClient. One call hands an OAuth authorization
 * code to refreshToken and returns the raw response. Another posts an authorization-code form with
 * a PKCE verifier to the configured token endpoint. A third posts a JSON request to the Firebase
 * token endpoint. The two exchange methods return a Result in the handled cases: the parsed body
 * on success, or an ApiError built from the error body, the exception, or a fixed client, server
 * or network error result. On an emulator, a ClientException from the request is logged at debug
 * level and rethrown instead of wrapped.
 */
package app.auth

import errors.ApiError
import errors.ApiResultWrapper
import app.display.AuthLogTag
import app.display.LogTag
import app.display.debug
import app.display.error
import app.display.isAuthForbidden
import app.display.toErrResponse
import app.main.EmulatorDetector
import errors.ApiCallException
import app.auth2.refreshToken
import io.ktor.client.call.body
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import endpoints.ApiEndpoints
import errors.ClientException
import io.ktor.client.request.forms.submitForm
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.parameters
import modules.common.features.auth.models.Auth
import modules.common.features.auth.models.AuthErr
import modules.common.features.auth.models.FirebaseToken
import modules.common.features.auth.models.FirebaseTokenReq
import modules.common.models.ErrResponseV2
import oauth.OAuthConfig
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import results.ErrorFactory
import results.Result
import results.ResultFactory

/**
 * How the injected client is configured decides which catch branches below can fire, including
 * whether non-2xx statuses raise ResponseException and how bodies are serialized.
 */
class AuthRemoteDataSource(
    private val httpClient: HttpClient,
) : AuthRepository {

    override suspend fun sendTokenRequest(config: OAuthConfig, code: String): HttpResponse {
        // As an expression the when must be exhaustive, so a new OAuthConfig subtype needs its own
        // branch here and in exchangeAuthCode.
        return when (config) {
            is OAuthConfig.OAuthCodeConfig -> {
                // Passes the endpoint and client id, null in the third position and the
                // authorization code in the fourth; nothing is caught here, so any exception
                // reaches the caller.
                httpClient.refreshToken(
                    config.tokenEndpoint.value,
                    config.clientId.value,
                    null,
                    code,
                )
            }
        }
    }

    override suspend fun exchangeAuthCode(
        code: String,
        codeVerifier: String,
        config: OAuthConfig
    ): Result<Auth> {
        return try {
            val response =
                when (config) {
                    is OAuthConfig.OAuthCodeConfig -> {
                        // submitForm sends the parameters as a URL-encoded form POST body, the
                        // shape OAuth token endpoints read.
                        httpClient.submitForm(
                            config.tokenEndpoint.value,
                            parameters {
                                append("grant_type", config.grantType.value)
                                append("code", code)
                                append("redirect_uri", config.redirectUri.value)
                                append("client_id", config.clientId.value)
                                // The verifier must match the challenge sent with the
                                // authorization request, or the server rejects the exchange.
                                append("code_verifier", codeVerifier)
                            },
                        )
                    }
                }

            // Deserializing the body can throw too; such an exception is handled by the outer
            // catches like a failed request.
            ResultFactory.success(response.body<Auth>())
        } catch (e: ResponseException) {
            // This inner try only covers reading the error body; e stays the original failure and
            // is passed with the parsed error to ApiResultWrapper.fromResponse.
            try {
                val error =
                    e.response.body<AuthErr>()
                ResultFactory.failure(
                    ApiResultWrapper.fromResponse(
                        e,
                        ErrorFactory.of(error),
                    ),
                )
            } catch (ex: ClientException) {
                // Logging here happens only on emulators and skips responses for which
                // isAuthForbidden is true.
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) {
                        error(AuthLogTag, e.message ?: "")
                    }
                }
                // The error body could not be read as AuthErr: retry once, else derive it from the exception
                val err: ErrResponseV2? =  try {
                    e.response
                        .body<AuthErr>()
                        .errResponse
                } catch (parseError: ClientException) {
                    // toErrResponse builds the error from the parse failure, so a failure Result
                    // is still produced when the body is unreadable.
                    parseError.toErrResponse()
                }

                ResultFactory.failure(
                    ApiResultWrapper.fromResponse(e, ErrorFactory.of(err as ErrResponseV2)),
                )
            } catch (ex: ApiCallException) {
                // An ApiCallException while reading the error body yields a ClientErrorResult
                // holding that exception, -1 and an empty error instead of the server's message.
                error(LogTag, ex.toString())
                ResultFactory.failure(
                    ApiError.ApiResultErrors.ClientErrorResult(
                        ex,
                        -1,
                        ErrorFactory.empty(),
                    ),
                )
            }
        } catch (e: ClientException) {
            // On an emulator callers see the exception thrown rather than a ServerErrorResult;
            // elsewhere it is logged and wrapped.
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            }
            error(AuthLogTag, e.toString())
            ResultFactory.failure(
                ApiError.ApiResultErrors.ServerErrorResult(
                    e,
                    -1,
                    ErrorFactory.empty(),
                ),
            )
        } catch (e: Exception) {
            // Any other exception, such as a connection failure, becomes a NetworkErrorResult.
            error(LogTag, e.toString())
            ResultFactory.failure(
                ApiError.ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    ErrorFactory.empty(),
                ),
            )
        }
    }

    override suspend fun exchangeFirebaseToken(
        request: FirebaseTokenReq?
    ): Result<FirebaseToken> {
        try {
            // Posts request as a JSON body; the client must be able to serialize FirebaseTokenReq
            // for this to work.
            val response = httpClient.request(ApiEndpoints.firebaseTokenUrl()) {
                contentType(ContentType.Application.Json)
                setBody(request)
                method = HttpMethod.Post
            }

            return ResultFactory.success(response.body<FirebaseToken>())
        } catch (e: ResponseException) {
            try {
                // Unlike exchangeAuthCode, the error body is first read as ErrResponseV2; only a
                // ClientException here leads to the AuthErr attempt below.
                val error = e.response.body<ErrResponseV2>()
                return ResultFactory.failure(
                    ApiResultWrapper.fromResponse(
                        e,
                        ErrorFactory.of(error),
                    ),
                )
            } catch (ex: ClientException) {
                // This branch only logs and does not return, so control falls through past the
                // inner try.
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) {
                        error(AuthLogTag, e.message ?: "")
                    }
                }
            } catch (ex: ApiCallException) {
                error(LogTag, ex.toString())
                return ResultFactory.failure(
                    ApiError.ApiResultErrors
                        .ClientErrorResult(
                            ex,
                            -1,
                            ErrorFactory.empty(),
                        ),
                )
            }

            // The error body could not be read as ErrResponseV2: try AuthErr, else derive it from the exception
            val err: ErrResponseV2? =
                try {
                    e.response
                        .body<AuthErr>()
                        .errResponse
                } catch (parseError: ClientException) {
                    parseError.toErrResponse()
                }

            return ResultFactory.failure(
                ApiResultWrapper.fromResponse(
                    e,
                    ErrorFactory.of(err as ErrResponseV2)
                ),
            )
        } catch (e: ClientException) {
            // Same emulator rethrow and error mapping as in exchangeAuthCode.
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            }
            error(AuthLogTag, e.toString())
            return ResultFactory.failure(
                ApiError.ApiResultErrors.ServerErrorResult(
                    e,
                    -1,
                    ErrorFactory.empty(),
                ),
            )
        } catch (e: Exception) {
            error(LogTag, e.toString())
            return ResultFactory.failure(
                ApiError.ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    ErrorFactory.empty(),
                ),
            )
        }
    }

}
