/*
 * Declares the sign-in steps as suspend calls. buildAuthorizationUrl makes the sign-in address
 * from a PKCE code challenge, and exchangeAuthorization trades the returned code and its matching
 * verifier for Auth. exchangeCode returns the raw HttpResponse instead of a Result.
 */
package app.auth

import io.ktor.client.statement.HttpResponse
import modules.common.features.auth.models.Auth
import modules.common.features.auth.models.FirebaseToken
import modules.common.features.auth.models.FirebaseTokenReq
import oauth.OAuthConfig
import oauth.OAuthConfig.OAuthCodeConfig
import results.Result

/** Sign-in by the OAuth authorization code flow with PKCE. */
interface AuthService {
    suspend fun sendFirebaseToken(req: FirebaseTokenReq): Result<FirebaseToken>

    suspend fun exchangeCode(config: OAuthConfig, code: String): HttpResponse

    suspend fun exchangeAuthorization(config: OAuthConfig, code: String, codeVerifier: String): Result<Auth>

    suspend fun buildAuthorizationUrl(config: OAuthCodeConfig, codeChallenge: String): String
}
