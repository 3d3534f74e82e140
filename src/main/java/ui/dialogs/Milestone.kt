package ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The content view receives whether its milestone sits on the right-hand side of the path.
 */
data class Milestone(
    val id: Long,
    val name: String,
    val color: Color,
    val completed: Boolean,
    val contentView: @Composable (Boolean) -> Unit,
)
