/*
 * Serializable brief of a task assignment that nests an AssigneeBriefResponse and maps its
 * camelCase properties to snake_case keys.
 */
package modules.common.features.taskmgmt.assignments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp
import serializers.TimestampSerializer

/**
 * Both timestamps go through TimestampSerializer; updated_at defaults to null, so input without
 * that key still decodes.
 */
@Serializable
data class TaskAssignmentBriefResponse(
    val id: Long,
    @SerialName("created_at")
    @Serializable(with = TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(with = TimestampSerializer::class)
    val updatedAt: Timestamp? = null,
    @SerialName("task_id")
    val taskId: Long,
    @SerialName("event_id")
    val eventId: Long?,
    val assignee: AssigneeBriefResponse,
)
