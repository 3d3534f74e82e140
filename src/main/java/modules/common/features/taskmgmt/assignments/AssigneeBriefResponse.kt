/*
 * Serializable short assignee record; the avatar defaults to null, so input without that key still
 * decodes.
 */
package modules.common.features.taskmgmt.assignments

import kotlinx.serialization.Serializable

@Serializable
data class AssigneeBriefResponse(
    val id: Long,
    val username: String,
    val name: String,
    val avatar: String? = null,
)
