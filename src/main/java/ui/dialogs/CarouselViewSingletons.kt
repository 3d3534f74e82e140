/*
 * Holds two composable content lambdas as single shared values: a row-scoped "View" text label and
 * a share icon, ready to pass straight into button content slots.
 */
package ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CarouselViewSingletons {
    // Button content lambdas

    val viewButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text("View")
    }

    /**
     * Takes no RowScope receiver, so it fits slots typed as plain composable content, such as icon
     * buttons.
     */
    val shareButtonLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Share,
            contentDescription = "Share"
        )
    }
}
