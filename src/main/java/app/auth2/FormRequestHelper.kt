package app.auth2

import J7.s_2
import N7.h_2
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import data.responses.ErrMessage
import errors.ErrorCode
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.plugin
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

val authLogKey: Preferences.Key<String> = stringPreferencesKey("auth")
val timeoutMillis: Duration = 10.seconds

/**
 * With a response, asks the single bearer provider to refresh; without one, clears its cached
 * tokens. If there is no bearer provider or more than one, singleOrNull gives null and nothing
 * happens.
 */
suspend fun clearOrRefreshToken(client: HttpClient, response: HttpResponse? = null) {
    response?.let {
        client.plugin(modules.common.features.auth.models.Auth)
            .providers
            .filterIsInstance<BearerAuthProvider>()
            .singleOrNull()
            ?.refreshToken(it)
    } ?: client.plugin(modules.common.features.auth.models.Auth)
        .providers
        .filterIsInstance<BearerAuthProvider>()
        .singleOrNull()
        ?.clearToken()
}

/**
 * Only the first emission of the stored-auth flow is read. A missing stored value becomes a
 * NOT_AUTHENTICATED error instead of an exception.
 */
suspend fun loadStoredAuth(): r3.a_2<ErrMessage, Auth> {
    return when (val authResult = createAuthFlow().first()) {
        is r3.g_2 -> r3.b_2.a(
            ErrMessage(
                ErrorCode.NOT_AUTHENTICATED.code,
                ErrorCode.NOT_AUTHENTICATED.message,
            ),
        )

        is r3.j_2 -> authResult.e()
    }
}

fun createAuthClient(cred: OAuthConfig): HttpClient {
    return HttpClient(httpEngineFactory()) {
        configureAuthClient(cred, this)
    }
}

private fun configureAuthClient(cred: OAuthConfig, clb: HttpClientConfig<*>) {
    // Non-2xx responses throw, so a failed refresh call throws instead of being read as an Auth
    // body.
    clb.expectSuccess = true
    clb.install(modules.common.features.auth.models.Auth) { installBearerAuth(cred, this) }
    clb.install(ContentNegotiation) { installJsonSerializer(this) }
    clb.install(h_2.d) { configureTimeout(this) }
    clb.install(s_2.d)
}

private fun installBearerAuth(cred: OAuthConfig, auth: modules.common.features.auth.models.Auth) {
    auth.bearer { configureBearer(cred, this) }
}

private fun configureBearer(cred: OAuthConfig, bearer: BearerAuthConfig) {
    // Returning null when nothing is stored sends requests without an Authorization header.
    bearer.loadTokens {
        when (val storedAuth = loadStoredAuth()) {
            is r3.a_2.c_2 -> {
                val auth = storedAuth.c()
                BearerTokens(auth.accessToken, auth.refreshToken)
            }

            is r3.a_2.b_2 -> null
        }
    }

    // Without stored auth there is no refresh token to send, so null is returned and the refresh
    // counts as failed.
    bearer.refreshTokens {
        val storedAuth = when (val result = loadStoredAuth()) {
            is r3.a_2.c_2 -> result.c()
            is r3.a_2.b_2 -> return@refreshTokens null
        }
        rd.g_2.b(app.display.A_2.a, "Initiating token refresh.")
        // A null client secret leaves client_secret out of the form.
        val newAuth = client.refreshToken(
            cred.tokenEndpoint.url,
            cred.client.id,
            null,
            storedAuth.refreshToken,
        ) {
            // Keeps the refresh request itself from triggering another refresh.
            markAsRefreshTokenRequest()
        }.body<Auth>()
        BearerTokens(newAuth.accessToken, newAuth.refreshToken)
    }
}

private fun installJsonSerializer(json: ContentNegotiation.Config) {
    json.json(
        Json {
            prettyPrint = true
            isLenient = false
            // Extra fields in token responses are ignored, but the JSON itself must be strict.
            ignoreUnknownKeys = true
        },
    )
}

private fun configureTimeout(install: h_2.a_2) {
    // 10 seconds becomes 10000 ms.
    install.e(timeoutMillis.inWholeMilliseconds)
}

fun createAuthFlow(): Flow<r3.h_2<r3.a_2<ErrMessage, Auth>>> {
    val dataStore = object : KoinComponent {
        val dataStore: DataStore<Preferences> by inject()
    }.dataStore
    return try {
        dataStore.data.map { preferences ->
            val storedAuth = preferences[authLogKey]
            var result: r3.a_2<ErrMessage, Auth>? = null
            if (storedAuth != null) {
                rd.g_2.b(rd.z_2.a, "Stored auth loaded.")
                // This uses the default Json, not the client's serializer, so an unknown key in
                // the stored value fails decoding.
                result = r3.b_2.b(Json.decodeFromString<Auth>(storedAuth))
            }
            r3.i_2.b(result)
        }
    } catch (e: Exception) {
        // Falls back to a flow that emits nothing.
        flow { r3.i_2.a() }
    }
}

/**
 * Sends a form-encoded OAuth 2.0 refresh_token grant. The config block is applied to the same
 * request.
 */
suspend fun HttpClient.refreshToken(
    url: String,
    clientId: String,
    clientSecret: String?,
    token: String,
    config: HttpRequestBuilder.() -> Unit = {},
): HttpResponse {
    return submitForm(
        url = url,
        formParameters = parameters {
            append("grant_type", "refresh_token")
            append("client_id", clientId)
            append("refresh_token", token)
            if (clientSecret != null) {
                append("client_secret", clientSecret)
            }
        },
        block = config,
    )
}
