/*
 * Implements AuthService by handing each call to AuthRepository, except buildAuthorizationUrl,
 * which builds the authorize URL from the config and a PKCE code challenge. The verifier later
 * given to exchangeAuthorization has to be the one whose challenge went into that URL.
 */
package app.auth

import oauth.OAuthConfig
import oauth.OAuthConfig.OAuthCodeConfig
import io.ktor.client.statement.HttpResponse
import modules.common.features.auth.models.Auth
import modules.common.features.auth.models.FirebaseToken
import modules.common.features.auth.models.FirebaseTokenReq
import results.Result
import app.display.LogTag
import app.display.debug

/**
 * Provides authentication-related services.
 */

// Uses the OAuth Authorization Code Flow with PKCE.
class AuthServiceImpl(val authRepository: AuthRepository) : AuthService {

    override suspend fun sendFirebaseToken(req: FirebaseTokenReq): Result<FirebaseToken> {
        return authRepository.exchangeFirebaseToken(req)
    }

    /**
     * Returns the raw HTTP response rather than a Result, so the caller must check its status and
     * read its body.
     */
    override suspend fun exchangeCode(config: OAuthConfig, code: String): HttpResponse {
        return authRepository.sendTokenRequest(config, code)
    }

    override suspend fun exchangeAuthorization(
        config: OAuthConfig,
        code: String, codeVerifier: String
    ): Result<Auth> {
        // A `when` used as an expression must be exhaustive, so this single branch compiles only
        // because OAuthCodeConfig is the only subtype of OAuthConfig. It narrows config to the
        // type exchangeAuthCode needs.
        val config = when (config) {
            is OAuthCodeConfig -> config
        }

        val rx = authRepository.exchangeAuthCode(code, codeVerifier, config)

        // Logging only; the result is returned unchanged whether or not it succeeded.
        if (rx.isSuccess) {
            debug(LogTag, "Token Response")
        }
        return rx
    }

    override suspend fun buildAuthorizationUrl(
        config: OAuthCodeConfig,
        codeChallenge: String
    ): String {
        // Parameters are joined in a fixed order, and each value is appended exactly as given. The
        // method is fixed at S256, so codeChallenge must be the base64url SHA-256 of the verifier.
        return config.authorizationEndpoint.value + "?response_type=code" +
                "&client_id=" + config.clientId.value +
                "&redirect_uri=" + config.redirectUri.value +
                "&code_challenge=" + codeChallenge +
                "&code_challenge_method=S256" +
                "&scope=" + config.scope.value
    }

}
