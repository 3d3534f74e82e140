/*
 * Arranges a list into a grid of rows of weighted cells. It computes the row count, then emits one
 * full-width Row per row, filling each cell with the caller's content lambda or, past the list's
 * end, an empty spacer, and adds vertical gaps only between rows.
 */
package ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lays out [items] in rows of [columns] equally weighted cells; a short last row is padded with empty cells.
 */
@Composable
fun <T> GridView(
    modifier: Modifier = Modifier,
    items: List<T>,
    columns: Int = 2,
    horizontalSpacing: Dp = 8.dp,
    verticalSpacing: Dp = 8.dp,
    itemContent: @Composable (T) -> Unit,
) {
    // Ceiling division: 5 items in 2 columns gives (5 + 1) / 2 = 3 rows, and an empty list gives 0
    // rows.
    val rowCount = (items.size + columns - 1) / columns

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (row in 0 until rowCount) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                verticalAlignment = Alignment.Top
            ) {
                for (col in 0 until columns) {
                    // Row-major position: with 2 columns, row 2, col 1 maps to index 5.
                    val index = row * columns + col
                    if (index < items.size) {
                        Box(Modifier.weight(1f)) {
                            itemContent(items[index])
                        }
                    } else {
                        // The spacer takes the same weight as a filled cell, so a short last row
                        // keeps the same cell widths as the rows above.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
            // Skipping the gap after the last row leaves no trailing space below the grid.
            if (row < rowCount - 1) {
                Spacer(Modifier.height(verticalSpacing))
            }
        }
    }
}
