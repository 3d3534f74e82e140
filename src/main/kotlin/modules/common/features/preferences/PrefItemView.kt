package modules.common.features.preferences

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import prefs.ItemAction
import prefs.PrefItem
import prefs.prefItemView

/** The settings screen's name and parameter names for prefs.prefItemView. */
@Composable
fun PrefItemView(
    item: PrefItem,
    color: Color = MaterialTheme.colorScheme.primary,
    values: Set<Any> = emptySet(),
    type: ItemAction = ItemAction.GENERIC_ACTION,
    onValueChange: (PrefItem) -> Unit = {},
    onClick: (PrefItem) -> Unit = {},
) = prefItemView(item, color, values, type, onValueChanged = onValueChange, onItemAction = onClick)
