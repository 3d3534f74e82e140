/*
 * Draws an icon button whose click flips the shared expanded flag, always reading and writing it
 * through HomeContent's helpers. The icon inside comes from AddIconContent over the same state, so
 * it changes with each click.
 */
package app.home

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class AddButton(
    private val expanded: MutableState<Boolean>
) {

    /**
     * Writes the negation of the current read, so true becomes false and false becomes true.
     */
    private fun toggleExpanded(expanded: MutableState<Boolean>) {
        HomeContent.writeReminderFlag(
            expanded = expanded,
            value = !HomeContent.readReminderFlag(expanded)
        )
    }

    @Composable
    fun drawButton() {
        val onClick = { toggleExpanded(expanded) }
        val colors = IconButtonDefaults.e(
            containerColor = Color.e().copy(alpha = 0.1f)
        )
        // The container colour is given alpha 0.1.
        IconButton(
            onClick = onClick,
            colors = colors,
            content = { AddIconContent(expanded).drawIcon() }
        )
    }
}
