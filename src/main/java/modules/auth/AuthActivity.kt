/*
 * Handles view links by reading the optional "screen" and "code" query parameters: a screen is
 * passed to the navigator, and a code starts sign-in through the auth manager. Both services are
 * fetched through the service locator only when needed. The activity closes right after a new
 * intent, or half a second after creation.
 */
package modules.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.auth.AuthManager
import cache.CacheResult
import cache.EmptyState
import cache.FoundState
import cache.fromNullable
import org.koin.core.component.KoinComponent as ServiceLocator
import org.koin.core.component.get
import navigation.AuthNavigator
import platform.TypeNames
import ui.BaseActivity

class AuthActivity : BaseActivity() {

    class ServiceProvider : ServiceLocator {
        /**
         * The manager is looked up on the first read of service, and each new ServiceProvider
         * repeats that lookup.
         */
        private val lazyService = lazy(TypeNames.defaultLazyMode()) { get<AuthManager>() }
        val service by lazyService
    }

    class NavigatorProvider : ServiceLocator {
        private val lazyNavigator = lazy(TypeNames.defaultLazyMode()) { get<AuthNavigator>() }
        val navigator by lazyNavigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.also {
            if (Intent.ACTION_VIEW == it.action) {
                it.data?.let { handleUri(it.fromNullable()) }
            }
        }

        // Closes the activity after creation whether or not a link was handled.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
            finish();
        }, 500)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleUri(intent.data.fromNullable())
        finish()
    }


    /**
     * Handles the "screen" and "code" query parameters of an incoming link.
     */
    fun handleUri(data: CacheResult<Uri>) {
        // With no link data, screen keeps the empty input; otherwise it wraps the screen
        // parameter.
        val screen = when (data) {
            is EmptyState -> data
            is FoundState -> data.value.getQueryParameter("screen").fromNullable()
        }
        if (screen.isSome()) {
            // The cast assumes isSome() is true only for a FoundState.
            NavigatorProvider().navigator.navigate((screen as FoundState<String>).value)
        }

        val code = when (data) {
            is EmptyState -> data
            is FoundState -> data.value.getQueryParameter("code").fromNullable()
        }
        if (code.isSome()) {
            ServiceProvider().service.signInWithCode((code as FoundState<String>).value)
        }
    }
}
