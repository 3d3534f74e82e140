/*
 * Holds one event record for kotlinx.serialization, mapping snake_case JSON keys onto camelCase
 * properties; updatedAt is the only property with a default, so by default it is the only one a
 * decoder lets input omit.
 */
package modules.common.features.events.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp

@Serializable
data class EventDetail(
    @SerialName("id") val id: Long,
    @SerialName("created_at") val createdAt: Timestamp,
    @SerialName("updated_at") val updatedAt: Timestamp?=null,
    val title: String,
    @SerialName("ref_id") val refId: Long?,
    val description: String,
    val image: String?,
    val type: EventTypes,
    @SerialName("start_at") val startAt: Timestamp,
    @SerialName("end_at") val endAt: Timestamp?,
    val repetitive : Boolean,
    val active: Boolean,
    @SerialName("repeat_interval") val repeatInterval: Long,
    @SerialName("repeat_count") val repeatCount : Int,
    @SerialName("scheduler_uid") val schedulerUID: String,
    @SerialName("scheduler_group") val schedulerGroup: String,
    @SerialName("user_id") val userId: String
)
