package categories

import kotlinx.serialization.Serializable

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
    HATE_SPEECH,
}
