// Sign-in stand-in: OAuth authorization and token endpoints (codes, PKCE S256 check, tokens, refresh grant), the bearer check of protected API routes and the Firebase token endpoint.
package stubs.server

import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLParameter
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.request.receiveParameters
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondRedirect
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.util.AttributeKey
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import modules.common.features.auth.models.Auth
import modules.common.features.auth.models.AuthErr
import modules.common.features.auth.models.FirebaseToken
import modules.common.features.auth.models.FirebaseTokenReq
import modules.common.features.auth.models.OidcUser

/** The codes and tokens the stand-in handed out, and the Firebase tokens registered with it. */
class Tokens {
    private class Grant(val user: OidcUser, val clientId: String, val redirectUri: String, val challenge: String)

    private val codes = ConcurrentHashMap<String, Grant>()
    private val accessTokens = ConcurrentHashMap<String, OidcUser>()
    private val refreshTokens = ConcurrentHashMap<String, OidcUser>()

    /** The registered Firebase token of each device id, with the user who sent it. */
    val firebaseTokens = ConcurrentHashMap<String, Pair<OidcUser, String>>()

    /** Every access token handed out so far runs out, as time would make it. */
    fun expireAccessTokens() = accessTokens.clear()

    fun userOf(accessToken: String): OidcUser? = accessTokens[accessToken]

    internal fun issueCode(user: OidcUser, clientId: String, redirectUri: String, challenge: String): String =
        UUID.randomUUID().toString().also { codes[it] = Grant(user, clientId, redirectUri, challenge) }

    /** The user of a code, once: only with the client, redirect URI and PKCE verifier it was issued for. */
    internal fun redeem(code: String, clientId: String?, redirectUri: String?, verifier: String?): OidcUser? {
        val grant = codes.remove(code) ?: return null
        val challenge = verifier?.let {
            Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(it.toByteArray(Charsets.US_ASCII)))
        }
        return grant.user.takeIf { clientId == grant.clientId && redirectUri == grant.redirectUri && challenge == grant.challenge }
    }

    internal fun issueTokens(user: OidcUser, refreshToken: String = UUID.randomUUID().toString()): Auth {
        val accessToken = UUID.randomUUID().toString()
        accessTokens[accessToken] = user
        refreshTokens[refreshToken] = user
        return Auth(accessToken, refreshToken, user)
    }

    internal fun refresh(refreshToken: String?): Auth? =
        refreshToken?.let { refreshTokens[it] }?.let { issueTokens(it, refreshToken) }
}

val TokensKey = AttributeKey<Tokens>("tokens")

private val ApplicationCall.tokens: Tokens get() = application.attributes[TokensKey]

/**
 * The user whose bearer token the call carries; without a valid one the call is answered 401
 * (with the challenge the app's bearer auth answers by refreshing) and null is returned.
 */
suspend fun ApplicationCall.signedInUser(): OidcUser? {
    val token = request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")
    return token?.let { tokens.userOf(it) } ?: null.also {
        response.header(HttpHeaders.WWWAuthenticate, "Bearer realm=\"api\"")
        respondError(HttpStatusCode.Unauthorized, "Sign in first")
    }
}

/** The authorization endpoint signs in the seeded user (no login form) and sends a code to the redirect URI. */
fun Route.authRoutes(seed: Seed) {
    suspend fun ApplicationCall.refuse(error: String, description: String) =
        respond(HttpStatusCode.BadRequest, AuthErr(error, description, HttpStatusCode.BadRequest.value))

    get("/oauth2/authorize") {
        val q = call.request.queryParameters
        val clientId = q["client_id"]
        val redirectUri = q["redirect_uri"]
        val challenge = q["code_challenge"]
        if (q["response_type"] != "code" || q["code_challenge_method"] != "S256" ||
            clientId == null || redirectUri == null || challenge == null
        ) {
            return@get call.refuse("invalid_request", "Needs response_type=code, client_id, redirect_uri and an S256 code_challenge")
        }
        val code = call.tokens.issueCode(seed.users.first(), clientId, redirectUri, challenge)
        val state = q["state"]?.let { "&state=" + it.encodeURLParameter() } ?: ""
        call.respondRedirect(redirectUri + (if ('?' in redirectUri) "&" else "?") + "code=$code$state")
    }

    post("/oauth2/token") {
        val form = call.receiveParameters()
        val auth = when (form["grant_type"]) {
            "authorization_code" -> form["code"]
                ?.let { call.tokens.redeem(it, form["client_id"], form["redirect_uri"], form["code_verifier"]) }
                ?.let { call.tokens.issueTokens(it) }
                ?: return@post call.refuse("invalid_grant", "Unknown or used code, or a wrong client, redirect URI or code verifier")
            "refresh_token" -> call.tokens.refresh(form["refresh_token"])
                ?: return@post call.refuse("invalid_grant", "Unknown refresh token")
            else -> return@post call.refuse("unsupported_grant_type", "Unsupported grant type ${form["grant_type"]}")
        }
        call.respond(auth)
    }
}

/** Registers the device's Firebase messaging token for the signed-in user. */
fun Route.firebaseRoutes() {
    post("/firebase/tokens") {
        val user = call.signedInUser() ?: return@post
        val req = call.receive<FirebaseTokenReq>()
        call.tokens.firebaseTokens[req.deviceId] = user to req.token
        call.respond(FirebaseToken(req.token))
    }
}
