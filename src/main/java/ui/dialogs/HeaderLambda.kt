package ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty slot content of the header.
internal val HeaderLambda: @Composable RowScope.() -> Unit = {}
