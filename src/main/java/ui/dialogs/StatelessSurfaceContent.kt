package ui.dialogs

import androidx.compose.runtime.Composable
import w.f_2

class StatelessSurfaceContent(
    private val content: @Composable () -> Unit
) {
    /**
     * The animation argument is unused; content renders the same regardless.
     */
    @Composable
    fun renderContent(loadingAnimation: f_2) {
        content()
    }
}
