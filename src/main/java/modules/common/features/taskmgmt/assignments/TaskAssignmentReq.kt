/*
 * Request body that assigns a task to an assignee, optionally tied to an event.
 */
package modules.common.features.taskmgmt.assignments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.taskmgmt.tasks.TaskEventReq

/**
 * The task is referenced by a numeric id, while the assignee is referenced by a string id.
 */
@Serializable
data class TaskAssignmentReq(
    @SerialName("task_id") val taskId: Long,
    val event: TaskEventReq?,
    @SerialName("assignee_id") val assigneeId: String,
)
