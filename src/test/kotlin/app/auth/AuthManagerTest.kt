/*
 * Exercises AuthManager end to end under Robolectric against a StubServer. It covers the login
 * dialog's authorization URL, the deep-link redirect that finishes sign-in and runs the queued
 * action, refusal of a code made for another sign-in's verifier, sending the Firebase token after
 * the access token has expired, and logout. The manager and config are read from Koin's global
 * context each time they are used, so every test sees the graph the rule chain set up.
 */
package app.auth

import android.app.Application
import android.content.Intent
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.main.appRules
import app.prefs.PrefKeys
import config.AppConfig
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.post
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import endpoints.ApiEndpoints
import modules.auth.AuthActivity
import navigation.AuthNavigator
import oauth.OAuthConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import modules.common.features.auth.AuthState
import model.EmptyError
import modules.common.features.auth.rememberAuthState
import results.Result
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AuthManagerTest {

    private val rule = createComposeRule()

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server, rule)

    /**
     * A getter rather than a stored value, so the lookup happens while a test runs, after the
     * rules have applied, and not when the class is built.
     */
    private val auth get() = GlobalContext.get().get<AuthManager>()
    /**
     * The cast throws if Koin holds any other OAuthConfig; these tests need the code flow's
     * config.
     */
    private val config get() = GlobalContext.get().get<OAuthConfig>() as OAuthConfig.OAuthCodeConfig

    /**
     * Only the first emission is read; both result layers are unwrapped, so a missing user and a
     * failed read both give null.
     */
    private fun storedUser() = runBlocking { auth.storedUser().first() }.getOrNull()?.getOrNull()

    @Test
    fun loginDialogOpensTheAuthorizationUrlAndTheDeepLinkSignsInAndRunsTheQueuedBlock() {
        // Captured by the composable and read after the clicks, so they live outside setContent.
        var state: AuthState? = null
        var ran = false
        rule.setContent {
            state = rememberAuthState(auth)
            // While signed out, requireAuth holds the block back; ran stays false until the
            // redirect completes sign-in.
            Button(onClick = { state!!.requireAuth { ran = true } }) { Text("Exams") }
        }
        rule.onNodeWithText("Exams").performClick()
        rule.onNodeWithText("Login Required!").assertExists()
        rule.onNodeWithText("Continue").performClick()

        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Continue starts the browser asynchronously, so the test polls with peek, which does not
        // consume, and only then takes the intent.
        rule.waitUntil(10_000) { app.peekNextStartedActivity() != null }
        val browser = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        val url = browser.dataString!!
        assertTrue(url.startsWith(AppConfig.settings.authorizationEndpoint))
        // Each query parameter name maps to its value, so the checks below can look fields up by
        // name.
        val query = browser.data!!.let { u -> u.queryParameterNames.associateWith { u.getQueryParameter(it) } }
        assertEquals("code", query["response_type"])
        assertEquals(AppConfig.settings.clientId, query["client_id"])
        assertEquals(AppConfig.settings.redirectUri, query["redirect_uri"])
        // The browser URL must carry a PKCE code challenge using S256.
        assertEquals("S256", query["code_challenge_method"])
        assertFalse(ran)

        val redirect = authorize(url)
        // The manifest's intent filter takes the redirect the sign-in server sends.
        val handler = ApplicationProvider.getApplicationContext<Application>().packageManager
            .resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE), 0)
        assertEquals(AuthActivity::class.java.name, handler?.activityInfo?.name)
        openRedirect(redirect)

        // takeIf turns false into null, so only a run block counts as a value here.
        assertTrue(awaitValue { ran.takeIf { it } })
        assertEquals("Alex Learner", awaitValue { storedUser() }.name)
        rule.waitUntil(10_000) { state!!.isAuthenticated() }
        assertEquals("learner-1", (state!!.user as Result.Success).value.id)

        // A redirect that carries only a screen parameter goes to AuthNavigator, whose screen flow
        // must then hold that parameter's value.
        openRedirect("${AppConfig.settings.redirectUri}?screen=profile")
        assertEquals("profile", GlobalContext.get().get<AuthNavigator>().screen.value)
    }

    @Test
    fun codeWithAnotherSignInsVerifierIsRefusedAndTheUserStaysSignedOut() {
        auth.signInWith(config)
        // This value is the authorization URL of the first start; it is authorized below after the
        // second start has replaced the verifier.
        val first = awaitValue { auth.sessionStateFlow.value.getOrNull() }
        auth.resetSession()
        // A second start makes a new verifier; the first start's code no longer matches it.
        auth.signInWith(config)
        awaitValue { auth.sessionStateFlow.value.getOrNull() }
        val code = Uri.parse(authorize(first)).getQueryParameter("code")!!

        val exchange = auth.signInWithCode(code)
        awaitValue { exchange.isCompleted.takeIf { it } }
        // Left means there is no current auth: the exchange stored no user and set an error other
        // than EmptyError.
        assertTrue(auth.currentAuth().isLeft())
        assertEquals(null, storedUser())
        assertNotEquals(EmptyError, auth.errorStateFlow.value)
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheFirebaseTokenReachesTheServer() {
        val auth = signIn()
        // The server now refuses the current access token, so the Firebase token can reach it only
        // after the client refreshes.
        server.tokens.expireAccessTokens()
        runBlocking {
            GlobalContext.get().get<DataStore<Preferences>>().edit { it[PrefKeys.fcmToken()] = "fcm-1" }
        }
        auth.storeAppPackage("app.main")

        // The server records the token it receives for each user; the test waits for the first
        // entry and splits it into user and token.
        val (user, token) = awaitValue { server.tokens.firebaseTokens.values.firstOrNull() }
        assertEquals("learner-1", user.id)
        assertEquals("fcm-1", token)
    }

    @Test
    fun logoutClearsStoredAuthUserAndTheClientsTokens() {
        val auth = signIn()
        val logout = auth.logout()
        awaitValue { logout.isCompleted.takeIf { it } }

        assertTrue(auth.currentAuth().isLeft())
        assertEquals(null, storedUser())
        // Calls with the shared client after logout; runCatching keeps the exception, and the cast
        // fails the test if anything other than a ClientRequestException was thrown.
        val refused = runCatching { runBlocking { GlobalContext.get().get<HttpClient>().post(ApiEndpoints.firebaseTokenUrl()) } }
        assertEquals(401, (refused.exceptionOrNull() as ClientRequestException).response.status.value)
    }
}
