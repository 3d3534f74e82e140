package model

import data.responses.ErrMessage

/** Where the sign-in of the auth view model stands. */
sealed interface AuthState {
    /**
     * The only state, so a when over AuthState needs just this branch.
     */
    data object SignedOut : AuthState
}

/** No error yet. */
val EmptyError = ErrMessage(0, "")
