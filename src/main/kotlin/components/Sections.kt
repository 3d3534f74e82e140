/*
 * Layout pieces for settings-style screens: a section made of a header row over the caller's
 * content, and a clickable entry text for menus.
 */
package components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A titled group of rows: [icon] and [title] on top, then [content]; framed when [border]. */
@Composable
fun section(
    modifier: Modifier = Modifier,
    title: String,
    icon: @Composable () -> Unit = {},
    border: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // then keeps the caller's modifier first, so its size and outer padding sit outside the
    // optional frame.
    Column(
        modifier.then(
            if (border) Modifier.padding(horizontal = 8.dp)
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.small)
            else Modifier
        )
    ) {
        Row(
            Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The default icon emits nothing, leaving the title alone in the row.
            icon()
            Text(title, style = MaterialTheme.typography.labelLarge)
        }
        // The content runs in the column's scope, so its children can use weight and per-child
        // alignment.
        content()
    }
}

/** An entry of a choice menu. */
@Composable
fun optionText(text: String, onClick: () -> Unit) =
    Text(text, Modifier.clickable(onClick = onClick), style = MaterialTheme.typography.bodyMedium)
