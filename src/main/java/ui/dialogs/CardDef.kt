/*
 * Pairs a card layout with a size defaulting from it: list 150x180 dp, grid 180x200 dp.
 */
package ui.dialogs

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

data class CardDef(
    val layout: CardLayout = CardLayout.LIST_STYLE,
    val size: DpSize = when(layout) {
        CardLayout.LIST_STYLE -> DpSize(150.dp, 180.dp)
        CardLayout.GRID_STYLE -> DpSize(180.dp, 200.dp)
    }
)
