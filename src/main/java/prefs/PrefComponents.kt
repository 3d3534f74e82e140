/*
 * Composables for a preference screen: prefItemView draws one row (icon, title, optional
 * description, optional current value, optional chevron) followed by a divider, prefSection groups
 * rows in a bordered, titled section, and prefSelector is the dropdown a row can open. Each row
 * keeps its own remembered expanded flag. Clicking a DROPDOWN row sets that flag, and prefSelector
 * then shows the options. Choosing an option clears the flag, hands the caller a copy of the item
 * with the new value, and posts an info notification. Boolean values appear as ON/OFF in both the
 * value label and the option list.
 */
package prefs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.optionText
import components.section
import components.LabelText as valueText
import app.display.PreferenceScreenSpacing
import design.itemDivider
import notifications.Notification
import notifications.NotificationStyle
import notifications.showNotification

@Composable
fun prefItemView(
    pref: PrefItem,
    iconTint: Color = pref.color,
    options: Set<Any> = emptySet(),
    itemAction: ItemAction = ItemAction.GENERIC_ACTION,
    showChevron: Boolean = true,
    onValueChanged: (PrefItem) -> Unit = ::ignoreItem,
    onItemAction: (PrefItem) -> Unit = ::ignoreItem
) {
    // Per-row menu state that survives recomposition. It becomes true only when a DROPDOWN row is
    // clicked, and false again on dismiss or selection.
    val expanded = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(
                if (showChevron) {
                    Modifier.clickable {
                        when (itemAction) {
                            ItemAction.GENERIC_ACTION -> onItemAction(pref)

                            // DROPDOWN opens the menu and still reports the click through
                            // onItemAction.
                            ItemAction.DROPDOWN -> {
                                expanded.value = true
                                onItemAction(pref)
                            }
                        }
                    }
                } else Modifier
            ).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weights 0.5, 8 and 3 share the width left after padding and fixed spacers: 0.5/11.5
        // is about 4% for the icon, about 70% for the text and about 26% for the value area.
        Box(modifier = Modifier.weight(0.5f).padding(top = 4.dp)) {
            Icon(
                imageVector = pref.icon,
                contentDescription = pref.title,
                modifier = Modifier.size(16.dp),
                tint = iconTint,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(modifier = Modifier.weight(8f)) {
            Text(
                text = pref.title,
                style = MaterialTheme.typography.titleLarge,
                color = iconTint
            )

            // With a null description neither the gap nor the second text is drawn.
            pref.description?.let {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        Spacer(modifier = Modifier.width(PreferenceScreenSpacing.Minimal))
        Row(
            modifier = Modifier.weight(3f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (itemAction == ItemAction.DROPDOWN) {
                // The value label appears only on DROPDOWN rows. A value of true is shown as "ON",
                // and other values are shown through toString unchanged.
                val text = toDisplayText(pref.value.toString())
                valueText(text = text, color = pref.color)
            }

            // The selector is composed for every row but is visible only while expanded is true.
            // Its entries come from options, which is empty by default.
            prefSelector(
                items = options,
                expanded = expanded.value,
                onDismiss = { expanded.value = false },
                onSelected = { item ->
                    expanded.value = false
                    onValueChanged(pref.copy(value = item))
                    // Tells the user which value was picked
                    showNotification(
                        Notification("${pref.title}: $item", style = NotificationStyle.Level.INFO)
                    )
                }
            )

            Spacer(modifier = Modifier.width(PreferenceScreenSpacing.Inner.Minimal))
            if (showChevron) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = pref.title,
                    modifier = Modifier.size(16.dp),
                    tint = iconTint
                )
            }
        }
    }
    // The divider sits outside the Row, so it spans the full width below every item.
    itemDivider()
}

// Boolean values are shown as ON / OFF
private fun toDisplayText(value: String) = when (value) {
    // Only the exact strings "true" and "false" are converted. "True" or "1" pass through as they
    // are.
    true.toString() -> "ON"
    false.toString() -> "OFF"
    else -> value
}

/**
 * No-op default, so a caller can leave out either callback.
 */
private fun ignoreItem(pref: PrefItem) {}

@Composable
fun prefSection(modifier: Modifier = Modifier, title: String, content: @Composable ColumnScope.() -> Unit) {
    // The caller's modifier is chained after the full-width and bottom padding, so it adds to them
    // rather than replacing them.
    section(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp).then(modifier),
        title = title,
        icon = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.List,
                contentDescription = title,
                modifier = Modifier.size(18.dp),
                tint = Color.Gray
            )
        },
        border = true,
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { content() }
    }
}

@Composable
fun prefSelector(
    items: Set<Any>,
    expanded: Boolean = false,
    onDismiss: () -> Unit,
    onSelected: (Any) -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss
    ) {
        // Entries follow the set's iteration order. Both the menu item and its optionText call
        // onSelected with the same item.
        items.forEach { item ->
            DropdownMenuItem(
                text = {
                    val text = toDisplayText(item.toString())
                    optionText(text = text, onClick = { onSelected(item) })
                },
                onClick = { onSelected(item) }
            )
        }
    }
}
