/*
 * Shows a locked notice with one button that opens the subscription screen; the scaffold's back
 * button leaves the paywall.
 */
package paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.display.ScreenDimens
import cafe.adriel.voyager.core.screen.Screen
import scaffold.AppScaffold
import subscription.SubscriptionScreen

/** Where a user without a subscription lands after answering half of a questionnaire. */
object PaywallScreen : Screen {
    /**
     * AppScaffold supplies the navigator and the content padding; the scaffold padding is applied
     * first, then the screen's own inset on top of it.
     */
    @Composable
    override fun Content() = AppScaffold(showBack = true, title = { Text("Premium") }) { navigator, padding, _ ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(ScreenDimens.padding),
            verticalArrangement = Arrangement.spacedBy(ScreenDimens.padding, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative, so it has no content description; the text below carries the
            // meaning.
            Icon(Icons.Filled.Lock, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Text("Subscribe to answer the rest of the questions.", textAlign = TextAlign.Center)
            // navigator may be null, in which case the safe call skips the push and the tap does
            // nothing; pushing keeps the paywall on the stack beneath the subscription screen.
            Button(onClick = { navigator?.push(SubscriptionScreen) }) { Text("Subscribe") }
        }
    }
}
