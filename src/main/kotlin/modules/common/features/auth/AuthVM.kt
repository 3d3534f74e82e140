package modules.common.features.auth

import app.auth.AuthManager
import app.auth.Authentication

/** The screens' names of the auth view model and of the auth state a screen composes. */
typealias AuthVM = AuthManager
typealias AuthViewModel = Authentication
typealias AuthState = Authentication
