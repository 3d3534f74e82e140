package ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared default slot lambdas for the flex card view.
object FlexCardComposables {
    /**
     * Renders nothing, so a flex card slot left at this default stays blank rather than failing.
     */
    val emptyContent: @Composable () -> Unit = {}
    val boxContent: @Composable RowScope.() -> Unit = {}
    val itemContent: @Composable (FlexCardData) -> Unit = {}
}
