/*
 * Wraps a list of user id strings, serialized under JSON key user_ids.
 */
package modules.common.features.accounting.accounts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SharedUserReq (
    @SerialName("user_ids")
    val userIds: List<String>
)
