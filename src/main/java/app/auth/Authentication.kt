package app.auth

import modules.common.features.auth.models.Auth
import results.Result

data class Authentication(
    val authVM: AuthManager,
    val auth: Result<Auth>,
    val oidcUser: Result<Auth>,
    val authenticated: Boolean,
) {
    /**
     * Runs the block at once when authenticated; otherwise hands it to setLoadingState to be run
     * later.
     */
    fun runWhenAuthenticated(block: () -> Unit = {}) {
        if (authenticated) block()
        else authVM.setLoadingState(block = block)
    }
}
