package enums

import kotlinx.serialization.Serializable

/** Review state of a content report; a new report is PENDING. */
@Serializable
enum class FeedbackStatuses { PENDING }
