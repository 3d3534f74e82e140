package modules.common.features.events.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp

/** Short form of an event in lists (the reminder dialog's rows). */
@Serializable
data class EventBrief(
    val id: Long,
    val title: String,
    val type: EventTypes,
    @SerialName("start_at") val startAt: Timestamp,
    val repetitive: Boolean,
    val active: Boolean,
)
