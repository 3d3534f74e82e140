package modules.common.features.auth

import androidx.compose.runtime.Composable
import app.auth.AuthManager
import app.auth.Authentication
import app.auth.authentication

/** The screens' names of the auth view model and of the auth state a screen composes. */
typealias AuthVM = AuthManager
/**
 * AuthViewModel and AuthState both name Authentication, so a value of one passes as the other.
 */
typealias AuthViewModel = Authentication
typealias AuthState = Authentication

/** The auth state of a screen; signing in first asks the user in the "Login Required!" dialog. */
@Composable
fun rememberAuthState(authVM: AuthVM): AuthState = authentication(authVM, confirm = true)

/**
 * Same as rememberAuthState: login() first asks in the confirmation dialog.
 */
@Composable
fun rememberAuthGuard(authVM: AuthVM): AuthState = authentication(authVM, confirm = true)

/**
 * Same as rememberAuthState, with the confirmation dialog.
 */
@Composable
fun rememberAuthUi(authVM: AuthVM): AuthState = authentication(authVM, confirm = true)

/** For a screen that asks the user itself before it calls login(). */
@Composable
fun rememberAuthController(authVM: AuthVM): AuthState = authentication(authVM)
