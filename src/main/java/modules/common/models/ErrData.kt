/*
 * Serializable error payload; description defaults to an empty string and actions to an empty set.
 */
package modules.common.models

import data.responses.ErrActions
import kotlinx.serialization.Serializable

@Serializable
data class ErrData(
    val type: String,
    val message: String,
    val status: ErrStatus,
    val description: String = "",
    val actions: Set<ErrActions> = emptySet()
)
