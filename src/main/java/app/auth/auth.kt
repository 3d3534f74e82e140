/*
 * A composable turns AuthManager's flows into an Authentication for the current screen, and a
 * dialog asks the user before login. On each composition it opens any pending session URL in a
 * custom tab and clears it, and it may start sign-in with the code-flow config. It then reads the
 * stored auth and decoded user flows. authenticated is true only when stored data exists and holds
 * a Right value. It does not depend on the UI-state flag that triggers sign-in.
 */
package app.auth

import app.main.UrlOpener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import cache.toResult
import ui.dialogs.showCustomDialog
import oauth.OAuthConfig
import cache.EmptyState
import cache.FoundState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The dialog's own onSubmit does nothing, so the Continue button is the only action that calls
 * onContinue. Its colors are the card's primary and onPrimary swapped.
 */
@Composable
fun AuthConfirmationDialog(onContinue: () -> Unit) {
    showCustomDialog(
        modifier = Modifier,
        title = "Login Required!",
        enabled = false,
        buttonColors = CardDefaults.cardColors(
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.onPrimary
        ),
        onSubmit = {},
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "You'll be redirected to the login page and automatically brought back here after successful login.",
                    style = MaterialTheme.typography.bodyMedium
                )
                Button(
                    onClick = onContinue,
                    colors = ButtonDefaults.buttonColors(
                        MaterialTheme.colorScheme.onPrimary,
                        MaterialTheme.colorScheme.primary
                    ),
                    content = {
                        Text("Continue", style = MaterialTheme.typography.labelLarge)
                    }
                )
            }
        }
    )
}

@Composable
fun authentication(authVM: AuthManager, confirm: Boolean = false): Authentication {
    // Whatever its name, this first component decides whether signInWith is called below. It does
    // not set the returned authenticated value.
    val (isAuthenticated, showDialog) = authVM.uiStateFlow.collectAsState().value
    // remember keeps one UrlOpener across recompositions, while captureContext runs on every
    // composition, before any openCustomTab call.
    val urlOpener = remember { UrlOpener() }
    urlOpener.captureContext()
    val urlResult = authVM.sessionStateFlow.collectAsState().value
    // The cast relies on isSome() being true only for a FoundState. resetSession clears the URL,
    // so the next recomposition sees it empty and does not open the tab again.
    if (urlResult.isSome()) {
        urlOpener.openCustomTab((urlResult as FoundState<String>).value)
        authVM.resetSession()
    }

    val config = authVM.authFlow()
    // With confirm, sign-in waits for the user to press Continue in the dialog. Without it,
    // signInWith is called straight from composition on every pass where the flag is true.
    if (confirm && config is OAuthConfig.OAuthCodeConfig) {
        if (isAuthenticated) {
            val onClick: () -> Unit = { authVM.signInWith(config) }
            AuthConfirmationDialog(onClick)
        }
    } else if (isAuthenticated) {
        when (config) {
            is OAuthConfig.OAuthCodeConfig -> authVM.signInWith(config)
        }
    }

    // The stored values are read once when this first composes, so a signed-in user is known
    // from the first frame (a screen that decides during composition, such as the exams tab's
    // access check, would otherwise see nobody).
    val authRx = authVM.storedDataFlow.collectAsState(remember { runBlocking { authVM.storedDataFlow.first() } }).value
    val oidcRx = authVM.decodedAuthFlow.collectAsState(remember { runBlocking { authVM.decodedAuthFlow.first() } }).value

    val auth = authRx.toResult()
    val oidc = oidcRx.toResult()

    // For example, stored data found as a Left gives false, found as a Right gives true, and
    // EmptyState gives false, whatever the decoded user holds.
    val authenticated = when (authRx) {
        is EmptyState -> false
        is FoundState -> authRx.value.isRight()
    }
    return Authentication(authVM, auth, oidc, authenticated)
}
