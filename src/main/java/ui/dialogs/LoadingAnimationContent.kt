/*
 * Wraps a composable lambda and draws it exactly as given, without reading the animated visibility
 * scope it is handed.
 */
package ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope

class LoadingAnimationContent(private val content: @Composable () -> Unit) {

    @Composable
    fun renderContent(loadingAnimation: AnimatedVisibilityScope) {
        content()
    }
}
