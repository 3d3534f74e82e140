// Billing stand-in: the store's subscription page; no purchase can be made here.
package subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import scaffold.AppScaffold

object SubscriptionScreen : Screen {
    @Composable
    override fun Content() = AppScaffold(showBack = true, title = { Text("Subscription") }) { _, padding, _ ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Subscriptions are not available in this build.")
        }
    }
}
