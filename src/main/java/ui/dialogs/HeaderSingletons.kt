package ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared lambda instances of the header composables.
internal object HeaderSingletons {
    /**
     * Holds the empty header slot so callers share one instance.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = HeaderLambda
}
