/*
 * Holds one task assignment as serializable data, embedding its task, optional event and assignee
 * as brief objects rather than ids.
 */
package modules.common.features.taskmgmt.assignments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.auth.models.UserBriefResponse
import modules.common.features.events.models.EventBrief
import modules.common.features.taskmgmt.tasks.TaskBrief
import time.Timestamp
import serializers.TimestampSerializer

/**
 * Timestamps are encoded through TimestampSerializer under snake_case keys; updated_at may be
 * omitted and then becomes null, while event has no default value.
 */
@Serializable
data class TaskAssignmentDetail(
    val id: Long,
    @SerialName("created_at") @Serializable(with = TimestampSerializer::class) val createdAt: Timestamp,
    @SerialName("updated_at") @Serializable(with = TimestampSerializer::class) val updatedAt: Timestamp? = null,
    val task: TaskBrief,
    val event: EventBrief?,
    val assignee: UserBriefResponse
)
