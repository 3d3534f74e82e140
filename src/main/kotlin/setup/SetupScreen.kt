/*
 * Shows a prompt with two buttons, and every path ends by popping this screen, so it must be
 * pushed on top of another one.
 */
package setup

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/** First run: asks for the permission that reminders and push notifications need, then goes back home. */
object SetupScreen : Screen {
    @Composable
    override fun Content() {
        // Throws if no navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        // The result callback pops whether the permission was granted or refused; the answer
        // itself is ignored.
        val permission = rememberLauncherForActivityResult(RequestPermission()) { navigator.pop() }
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Stay on track", style = MaterialTheme.typography.headlineSmall)
            Text("Allow notifications to get your lesson reminders and news.")
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
            // versions there is nothing to ask, so the button just pops.
            Button(onClick = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permission.launch(Manifest.permission.POST_NOTIFICATIONS)
                else navigator.pop()
            }) { Text("Allow notifications") }
            // Declining pops without asking, leaving the permission unrequested.
            TextButton(onClick = { navigator.pop() }) { Text("Not now") }
        }
    }
}
