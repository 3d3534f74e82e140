package screens

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import layouts.AppLayout

/**
 * The screen the top bar's edit button opens over the current one, and closes again when it is on
 * top (AppLayout's actions); Back also closes it.
 */
object ActionsScreen : Screen {
    @Composable
    override fun Content() {
        // Passes empty content, so only what AppLayout itself draws appears.
        AppLayout(canGoBack = true) { _, _, _ -> }
    }
}
