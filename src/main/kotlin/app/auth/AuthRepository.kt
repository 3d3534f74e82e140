package app.auth

import io.ktor.client.statement.HttpResponse
import modules.common.features.auth.models.Auth
import modules.common.features.auth.models.FirebaseToken
import modules.common.features.auth.models.FirebaseTokenReq
import oauth.OAuthConfig
import results.Result

/** The sign-in server's token endpoint and the app server's Firebase token endpoint. */
interface AuthRepository {
    /** A refresh grant with [code] as the refresh token. */
    suspend fun sendTokenRequest(config: OAuthConfig, code: String): HttpResponse

    /**
     * The verifier must be the one whose challenge went into the authorization URL, or the
     * exchange is refused.
     */
    suspend fun exchangeAuthCode(code: String, codeVerifier: String, config: OAuthConfig): Result<Auth>

    /**
     * A null request is accepted here, unlike in the service's sendFirebaseToken.
     */
    suspend fun exchangeFirebaseToken(request: FirebaseTokenReq?): Result<FirebaseToken>
}
