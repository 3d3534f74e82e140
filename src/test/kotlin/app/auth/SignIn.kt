package app.auth

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.auth.AuthActivity
import oauth.OAuthConfig
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Signs the stand-in server's seeded user in the way the app does (PKCE code flow, the server's
 * redirect opening AuthActivity) and returns the app's AuthManager. Needs koin started with
 * appModules and AppConfig.settings pointed at the server.
 */
fun signIn(): AuthManager {
    val auth = GlobalContext.get().get<AuthManager>()
    auth.signInWith(GlobalContext.get().get<OAuthConfig>() as OAuthConfig.OAuthCodeConfig)
    // Once signInWith has run, the session state holds the authorization URL; authorize turns it
    // into the redirect.
    openRedirect(authorize(awaitValue { auth.sessionStateFlow.value.getOrNull() }))
    // Returns only once a user is stored, so callers get a signed-in manager.
    awaitValue { runBlocking { auth.storedUser().first() }.getOrNull() }
    return auth
}

/** Where the stand-in's authorization endpoint sends the browser for [url]: the redirect URI with a code. */
fun authorize(url: String): String {
    val connection = URL(url).openConnection() as HttpURLConnection
    // Stops at the first redirect so its Location header can be read rather than fetched.
    connection.instanceFollowRedirects = false
    return connection.getHeaderField("Location").also { connection.disconnect() }
}

/** Opens the redirect as the browser would: a VIEW intent that starts AuthActivity. */
fun openRedirect(location: String) {
    Robolectric.buildActivity(AuthActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(location))).create()
}

/** Runs the main looper until [value] gives something (10 s at most). */
fun <T : Any> awaitValue(value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idling the main looper runs posted work before each check.
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        // The short sleep lets work on other threads progress between checks.
        Thread.sleep(10)
    }
}
