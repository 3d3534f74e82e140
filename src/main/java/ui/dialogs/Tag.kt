package ui.dialogs

import androidx.compose.ui.graphics.painter.Painter

/**
 * Tag data class.
 *
 * @param id Unique identifier for this tag
 * @param icon Optional icon text
 * @param vectorIcon Optional Compose Painter
 * @param badgeText Optional small badge text
 * @param name Display name
 * @param code Short code
 */
data class Tag(
    val id: Long,
    val icon: String? = null,
    val vectorIcon: Painter? = null,
    val badgeText: String? = null,
    val name: String,
    val code: String
) {
    /** A counter tag: [label] with its [value] in the badge. */
    constructor(id: Long, icon: String?, value: String, label: String, description: String) :
        this(id, icon, null, value, label, description)
}
