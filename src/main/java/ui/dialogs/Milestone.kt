package ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The content view receives the caller's modifier, so sizing is decided outside.
 */
data class Milestone(
    val id: Long,
    val name: String,
    val color: Color,
    val completed: Boolean,
    val contentView: @Composable (Modifier) -> Unit,
)
