/*
 * Shows a fixed locked notice inside the app scaffold with a back button. A lock icon, a title and
 * a short explanation sit centred on the screen, and the screen has no state or actions of its
 * own.
 */
package locked

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.display.ScreenDimens
import app.display.VerticalSpacer
import cafe.adriel.voyager.core.screen.Screen
import scaffold.AppScaffold

/** Where a user lands who may not open a locked part of the app (the generated exams). */
object LockedScreen : Screen {
    /**
     * The scaffold's padding goes on before the screen padding, so the content first clears the
     * scaffold's bars and then gets its own margin.
     */
    @Composable
    override fun Content() = AppScaffold(showBack = true) { _, padding, _ ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(ScreenDimens.padding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(Icons.Filled.Lock, contentDescription = "Locked", tint = MaterialTheme.colorScheme.primary)
            VerticalSpacer()
            Text("Locked", style = MaterialTheme.typography.titleLarge)
            // TextAlign.Center keeps wrapped lines centred; the Column only centres the block as a
            // whole.
            Text("Your account has no access to this part of the app yet.", textAlign = TextAlign.Center)
        }
    }
}
