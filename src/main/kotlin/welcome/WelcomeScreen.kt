/*
 * Shows the welcome page as a voyager Screen. Inside AppScaffold, with a back button and a fixed
 * "Welcome" title, a centred column holds the welcome image above the app's name in the headline
 * style.
 */
package welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.appName
import app.resources.welcomeGpx
import cafe.adriel.voyager.core.screen.Screen
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import scaffold.AppScaffold

/** The app's welcome page, opened again from the settings. */
object WelcomeScreen : Screen {
    @Composable
    override fun Content() {
        // The scaffold's padding values are applied before the 24 dp margin. The other two lambda
        // arguments are not used.
        AppScaffold(showBack = true, title = { Text("Welcome") }) { _, paddingValues, _ ->
            Column(
                Modifier.fillMaxWidth().padding(paddingValues).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With no content description, accessibility services treat the image as
                // decorative.
                Image(painterResource(welcomeGpx()), contentDescription = null)
                Text(stringResource(appName()), style = MaterialTheme.typography.headlineSmall)
            }
        }
    }
}
