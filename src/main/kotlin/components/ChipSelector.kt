/*
 * Keeps the set of selected chips locally, seeded from the items' flags, and reports each tap
 * after updating that set.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ui.dialogs.Tag
import ui.dialogs.TagItem
import ui.dialogs.TagRow

/** Chips to pick from, each with whether it starts selected; with [singleChoice] a pick clears the others. */
@Composable
fun ChipSelector(modifier: Modifier = Modifier, items: List<Pair<Tag, Boolean>>, singleChoice: Boolean, onSelect: (Tag) -> Unit) {
    // Keyed on items, so a new list resets the selection to its starting flags.
    var selected by remember(items) { mutableStateOf(items.filter { it.second }.map { it.first }.toSet()) }
    TagRow(modifier, items.map { it.first }, wrap = true) { tag ->
        TagItem(tag, enabled = true, selected = tag in selected) {
            // In multi-choice a tap toggles the chip; in single choice a tap on the chosen chip
            // keeps it selected.
            selected = if (singleChoice) setOf(it) else if (it in selected) selected - it else selected + it
            onSelect(it)
        }
    }
}
