package modules.common.features.taskmgmt.activities

import kotlinx.serialization.Serializable

/** Kind of a task activity; no value is named anywhere in the code yet. */
@Serializable
enum class ActivityTypes
