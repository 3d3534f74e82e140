/*
 * Runs the stored content with the given ColumnScope as its receiver.
 */
package ui.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class WDialogCardContent(
    private val content: @Composable ColumnScope.() -> Unit
) {
    @Composable
    fun renderCard(card: ColumnScope) {
        card.content()
    }
}
