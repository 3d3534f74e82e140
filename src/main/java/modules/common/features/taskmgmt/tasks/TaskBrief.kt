/*
 * Carries a compact, serializable summary of a task, mapping snake_case wire keys onto Kotlin
 * properties and converting every timestamp through TimestampSerializer.
 */
package modules.common.features.taskmgmt.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.taskmgmt.assignments.TaskAssignmentBriefResponse
import modules.common.features.taskmgmt.states.TaskStateBriefResponse
import time.Timestamp
import serializers.TimestampSerializer

/**
 * No property has a default, so under default Json settings every key, nullable ones included,
 * must be present when decoding; startAt and endAt are var, so they are the only fields that can
 * be reassigned after decoding.
 */
@Serializable
data class TaskBrief(
    val id: Long,
    @SerialName("created_at")
    @Serializable(with = TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(with = TimestampSerializer::class)
    val updatedAt: Timestamp?,
    val title: String,
    val image: String?,
    val description: String?,
    @SerialName("start_at")
    @Serializable(with = TimestampSerializer::class)
    var startAt: Timestamp?,
    @SerialName("end_at")
    @Serializable(with = TimestampSerializer::class)
    var endAt: Timestamp?,
    val repeated: Boolean,
    val state: TaskStateBriefResponse,
    @SerialName("parent_id")
    val parentId: Long?,
    @SerialName("milestone_id")
    val milestoneId: Long?,
    @SerialName("board_id")
    val boardId: Long?,
    @SerialName("board_title")
    val boardTitle: String?,
    val assignments: List<TaskAssignmentBriefResponse>,
)
