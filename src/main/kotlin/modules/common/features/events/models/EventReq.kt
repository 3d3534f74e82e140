package modules.common.features.events.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp

/** A new event: what EventDetail holds before the server gives it an id and a scheduler. */
@Serializable
data class EventReq(
    val title: String,
    val description: String,
    val type: EventTypes,
    @SerialName("start_at") val startAt: Timestamp,
    val repetitive: Boolean,
    @SerialName("repeat_interval") val repeatInterval: Long,
)
