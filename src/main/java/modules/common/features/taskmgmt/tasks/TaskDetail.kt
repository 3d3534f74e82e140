/*
 * Holds one task's full detail as a kotlinx.serialization data class, mapping each property to a
 * snake_case key and encoding its timestamps through TimestampSerializer. State, parent, board and
 * assignments are nested brief or detail objects, while the milestone is kept only as an id.
 */
package modules.common.features.taskmgmt.tasks

import time.Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.taskmgmt.assignments.TaskAssignmentDetail
import modules.common.features.taskmgmt.boards.BoardBriefResponse
import modules.common.features.taskmgmt.states.TaskStateBriefResponse
import serializers.TimestampSerializer

/**
 * Only selfAssignment has a default, so under default Json settings it alone may be absent from
 * input, where it decodes as null. startAt and endAt are var, so they can be changed after
 * decoding.
 */
@Serializable
data class TaskDetail(
  @SerialName("id") val id: Long,
  @Serializable(with = TimestampSerializer::class)
  @SerialName("created_at") val createdAt: Timestamp,
  @Serializable(with = TimestampSerializer::class)
  @SerialName("updated_at") val updatedAt: Timestamp?,
  @SerialName("title") val title: String,
  @SerialName("image") val image: String?,
  @SerialName("description") val description: String?,
  @Serializable(with = TimestampSerializer::class)
  @SerialName("start_at") var startAt: Timestamp?,
  @Serializable(with = TimestampSerializer::class)
  @SerialName("end_at") var endAt: Timestamp?,
  @SerialName("repeated") val repeated: Boolean,
  @SerialName("state") val state: TaskStateBriefResponse,
  @SerialName("parent") val parent: TaskBrief?,
  @SerialName("milestone_id") val milestoneId: Long?,
  @SerialName("board") val board: BoardBriefResponse?,
  @SerialName("assignments") val assignments: List<TaskAssignmentDetail>,
  @SerialName("self_assignment") val selfAssignment: TaskAssignmentDetail? = null
)
