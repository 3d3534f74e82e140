/*
 * Provides default composable slot lambdas: some show a loading view, one shows an ErrMessage as
 * an error view, and the rest draw nothing.
 */
package ui.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import data.responses.ErrMessage
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.loading

// Shared slot lambdas for the generic components.
object GenericComposables {

    val defaultContent200: @Composable () -> Unit = { loadingView() }

    val boxContent: @Composable RowScope.() -> Unit = {}

    /**
     * Puts a surface-colored background behind the error view, with the color read from
     * MaterialTheme during composition.
     */
    val errorContent: @Composable (ErrMessage) -> Unit = {
        errorView(
                modifier = Modifier.background(MaterialTheme.colors.surface),
                message = it
            )
        }

    /**
     * Ignores its argument, so it fits any slot that takes one nullable value.
     */
    val anyContent: @Composable (Any?) -> Unit = {}

    val content324: @Composable () -> Unit = {
            loadingView()
        }

    val content239: @Composable () -> Unit = {
        loadingView()
    }

    /**
     * Unlike the two lambdas above, this one renders nothing.
     */
    val content370: @Composable () -> Unit = { }

    /**
     * Its receiver is AnimatedVisibilityScope, so it can only be passed where that scope is
     * supplied; it shows the localized loading text.
     */
    val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        loadingView(text = stringResource(Res.string.loading))
    }
}
