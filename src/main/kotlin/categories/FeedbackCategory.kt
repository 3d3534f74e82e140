package categories

import kotlinx.serialization.Serializable
import ui.dialogs.Tag

/** What a content report is about. */
@Serializable
enum class FeedbackCategory {
    GENERIC,
    NUDITY_OR_SEXUAL_ACTIVITY,
    HARASSMENT_OR_BULLYING,
    OFFENSIVE,
    FALSE_INFORMATION,
    SPAM,
    VIOLENCE,
    HATE_SPEECH;

    /**
     * For example, HATE_SPEECH gives "Hate speech".
     */
    val label: String get() = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    companion object {
        /** The categories as chips, each starting [selected] or not. */
        fun items(selected: Boolean) = entries.map { Tag(it.ordinal.toLong(), name = it.label, code = it.name) to selected }

        /**
         * The tag's code must be an exact enum name, or valueOf throws.
         */
        fun fromItem(item: Tag) = valueOf(item.code)
    }
}
