package enums

import kotlinx.serialization.Serializable

/** Review state of a content report; a new report is PENDING. */
@Serializable
enum class FeedbackStatuses(val color: String) {
    PENDING("#F9A825");

    /**
     * PENDING gives "Pending": lowercased, then the first letter uppercased.
     */
    val label: String get() = name.lowercase().replaceFirstChar { it.uppercase() }
}
