/*
 * Builds the bearer-authenticated Ktor client and reads saved credentials from a Koin-provided
 * DataStore. Auth is stored as one JSON string under a single preferences key; createAuthFlow
 * decodes it and loadStoredAuth turns the first emission into an Either. The bearer plugin calls
 * loadStoredAuth to load tokens, and calls it again before sending a refresh-token form through
 * the refreshToken extension. Other code uses clearOrRefreshToken to drive the plugin's cached
 * tokens.
 */
package app.auth2

import app.display.AuthLogTag
import app.display.debug
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.none
import arrow.core.right
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import data.responses.ErrMessage
import errors.ErrorCode
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.auth.Auth as AuthPlugin
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.parameters
import io.ktor.serialization.kotlinx.json.json
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import modules.common.features.auth.models.Auth
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import oauth.OAuthConfig

val authLogKey: Preferences.Key<String> = stringPreferencesKey("auth")
val timeoutMillis: Duration = 10.seconds

/**
 * With a response, the client's single bearer provider refreshes against it; with no response, its
 * cached tokens are cleared. If the client has no bearer provider or more than one, singleOrNull
 * yields null and nothing happens.
 */
suspend fun clearOrRefreshToken(client: HttpClient, response: HttpResponse? = null) {
    response?.let {
        client.authProviders
            .filterIsInstance<BearerAuthProvider>()
            .singleOrNull()
            ?.refreshToken(it)
    } ?: client.authProviders
        .filterIsInstance<BearerAuthProvider>()
        .singleOrNull()
        ?.clearToken()
}

/**
 * createAuthFlow only yields a decoded Right or none, so the Left here always means nothing usable
 * is stored, reported as NOT_AUTHENTICATED.
 */
suspend fun loadStoredAuth(): Either<ErrMessage, Auth> {
    return when (val authResult = createAuthFlow().first()) {
        is None -> (
            ErrMessage(
                ErrorCode.NOT_AUTHENTICATED.code,
                ErrorCode.NOT_AUTHENTICATED.message,
            ).left()
        )

        is Some -> authResult.value
    }
}

fun createAuthClient(cred: OAuthConfig): HttpClient {
    return HttpClient(httpEngineFactory()) {
        configureAuthClient(cred, this)
    }
}

private fun configureAuthClient(cred: OAuthConfig, clb: HttpClientConfig<*>) {
    // With expectSuccess on, non-2xx responses throw, so the body call in the refresh block never
    // decodes an error response as Auth.
    clb.expectSuccess = true
    clb.install(AuthPlugin) { installBearerAuth(cred, this) }
    clb.install(ContentNegotiation) { installJsonSerializer(this) }
    clb.install(HttpTimeout) { configureTimeout(this) }
    clb.install(WebSockets)
}

private fun installBearerAuth(cred: OAuthConfig, auth: AuthConfig) {
    auth.bearer { configureBearer(cred, this) }
}

private fun configureBearer(cred: OAuthConfig, bearer: BearerAuthConfig) {
    // Returning null when nothing is stored makes requests go out without an Authorization header.
    bearer.loadTokens {
        when (val storedAuth = loadStoredAuth()) {
            is Either.Right -> {
                val auth = storedAuth.value
                BearerTokens(auth.accessToken, auth.refreshToken)
            }

            is Either.Left -> null
        }
    }

    // Runs when the plugin sees an unauthorized response; returning null ends the refresh without
    // new tokens.
    bearer.refreshTokens {
        val storedAuth = when (val result = loadStoredAuth()) {
            is Either.Right -> result.value
            is Either.Left -> return@refreshTokens null
        }
        debug(AuthLogTag, "Initiating token refresh.")
        val newAuth = client.refreshToken(
            cred.tokenEndpoint.value,
            cred.clientId.value,
            null,
            storedAuth.refreshToken,
        ) {
            // Keeps the refresh request itself from triggering another refresh.
            markAsRefreshTokenRequest()
        }.body<Auth>()
        BearerTokens(newAuth.accessToken, newAuth.refreshToken)
    }
}

private fun installJsonSerializer(json: ContentNegotiationConfig) {
    // With ignoreUnknownKeys, extra fields in token responses don't fail decoding.
    json.json(
        Json {
            prettyPrint = true
            isLenient = false
            ignoreUnknownKeys = true
        },
    )
}

private fun configureTimeout(install: HttpTimeoutConfig) {
    // 10 seconds becomes 10000 ms for each request made by the client.
    install.requestTimeoutMillis = timeoutMillis.inWholeMilliseconds
}

fun createAuthFlow(): Flow<Option<Either<ErrMessage, Auth>>> {
    // The DataStore is looked up through Koin on every call instead of being held in a field.
    val dataStore = object : KoinComponent {
        val dataStore: DataStore<Preferences> by inject()
    }.dataStore
    return try {
        // Each DataStore emission maps to Some(Right(auth)) when the key holds decodable JSON, and
        // to none otherwise.
        dataStore.data.map { preferences ->
            val storedAuth = preferences[authLogKey]
            var result: Either<ErrMessage, Auth>? = null
            if (storedAuth != null) {
                debug(AuthLogTag, "Stored auth loaded.")
                // This uses the default Json, not the client's serializer, so an unknown key in
                // the stored value fails decoding, and a value that no longer decodes reads as none.
                result = try {
                    Json.decodeFromString<Auth>(storedAuth).right()
                } catch (e: Exception) {
                    null
                }
            }
            Option.fromNullable(result)
        }
    } catch (e: Exception) {
        // Falls back to a flow that emits none.
        flow { emit(none<Either<ErrMessage, Auth>>()) }
    }
}

suspend fun HttpClient.refreshToken(
    url: String,
    clientId: String,
    clientSecret: String?,
    token: String,
    config: HttpRequestBuilder.() -> Unit = {},
): HttpResponse {
    // submitForm sends these as a form-encoded POST; config runs on the request builder, as the
    // refresh block uses to mark the call.
    return submitForm(
        url = url,
        formParameters = parameters {
            append("grant_type", "refresh_token")
            append("client_id", clientId)
            append("refresh_token", token)
            // configureBearer passes null, so its refresh requests carry only the client id.
            if (clientSecret != null) {
                append("client_secret", clientSecret)
            }
        },
        block = config,
    )
}
