/*
 * Holds a composable lambda and renders it as is, ignoring the animated visibility scope passed
 * in.
 */
package ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope

class StatelessSurfaceContent(
    private val content: @Composable () -> Unit
) {
    @Composable
    fun renderContent(loadingAnimation: AnimatedVisibilityScope) {
        content()
    }
}
