package prefs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.preferences.core.Preferences

/** One row of the settings list: the preference [key] and its current [value], or an action row. */
data class PrefItem(
    val label: String,
    val icon: ImageVector,
    val key: Preferences.Key<*>,
    val value: Any,
    val color: Color,
    val description: String? = null,
) {
    /**
     * Same as label.
     */
    val title get() = label
}

/** What a tap on a row does: run the row's action, or open the menu of its values. */
enum class ItemAction { GENERIC_ACTION, DROPDOWN }
