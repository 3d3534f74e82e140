package modules.common.features.taskmgmt.activities

import kotlinx.serialization.Serializable

/** Review state of a task activity; no value is named anywhere in the code yet. */
@Serializable
enum class VerificationStatus
