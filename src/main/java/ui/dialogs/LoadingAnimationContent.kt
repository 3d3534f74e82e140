package ui.dialogs

import androidx.compose.runtime.Composable
import w.f_2

/**
 * The loading animation argument is ignored and the content is always rendered.
 */
class LoadingAnimationContent(private val content: @Composable () -> Unit) {

    @Composable
    fun renderContent(loadingAnimation: f_2) {
        content()
    }
}
