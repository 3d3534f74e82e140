/*
 * Holds one snapshot of sign-in state together with the AuthManager it came from, and uses it to
 * gate actions. runWhenAuthenticated runs a block at once when signed in, and otherwise hands the
 * block to the manager's loading state. Every other member is another name for that call, for
 * authenticated or for oidcUser.
 */
package app.auth

import modules.common.features.auth.models.Auth
import modules.common.features.auth.models.OidcUser
import results.Result

data class Authentication(
    val authVM: AuthManager,
    val auth: Result<Auth>,
    val oidcUser: Result<OidcUser>,
    val authenticated: Boolean,
) {
    fun runWhenAuthenticated(block: () -> Unit = {}) {
        if (authenticated) block()
        else authVM.setLoadingState(block = block)
    }

    // The names the screens use for the same state and call.
    fun isAuthenticated() = authenticated

    /**
     * On the JVM, this property's getter would otherwise be named isAuthenticated and clash with
     * the isAuthenticated() function above.
     */
    @get:JvmName("isAuthenticatedValue")
    val isAuthenticated get() = authenticated
    val isLoggedIn get() = authenticated
    val user get() = oidcUser
    val userResult get() = oidcUser
    val result get() = oidcUser

    fun requireAuth(block: () -> Unit) = runWhenAuthenticated(block)
    fun requireLogin(block: () -> Unit) = runWhenAuthenticated(block)
    fun authenticate(block: () -> Unit) = runWhenAuthenticated(block)
    fun runAuthenticated(block: () -> Unit) = runWhenAuthenticated(block)
    /**
     * These pass the empty default block, so when signed in they do nothing; otherwise they only
     * set the loading state.
     */
    fun login() = runWhenAuthenticated()
    fun signIn() = runWhenAuthenticated()
}
