/*
 * Draws a Material 3 tab row from a set of items, keeps the highlighted tab in local state and
 * reports each tap to the caller.
 */
package navigation

import androidx.compose.material3.Icon
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** One tab of a tab row. */
data class NavItem(val title: String, val icon: ImageVector)

/** A row of [tabs], [selected] chosen first; a tap chooses a tab and tells [onSelect]. */
@Composable
fun tabRow(modifier: Modifier, tabs: Set<NavItem>, selected: NavItem, onSelect: (NavItem) -> Unit) {
    /**
     * This is remembered without a key, so a later change to selected from the caller does not
     * move the highlight; only taps do.
     */
    var current by remember { mutableStateOf(selected) }
    /**
     * Tabs are drawn in the set's iteration order, which is the same order indexOf counts in, so
     * the highlighted index matches the drawn tab.
     */
    PrimaryTabRow(selectedTabIndex = tabs.indexOf(current), modifier = modifier) {
        tabs.forEach { tab ->
            Tab(
                selected = tab == current,
                onClick = { current = tab; onSelect(tab) },
                text = { Text(tab.title) },
                icon = { Icon(tab.icon, contentDescription = null) },
            )
        }
    }
}
