package modules.common.features.taskmgmt.tasks

import kotlinx.serialization.Serializable

/** Event part of a task assignment request; no field of it is set anywhere in the code yet. */
@Serializable
class TaskEventReq
