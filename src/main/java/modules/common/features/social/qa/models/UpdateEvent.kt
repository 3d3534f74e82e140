/*
 * Serializable update record: an optional username, message text and a string-to-string data map.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateEvent(
    val username: String?,
    val message: String,
    val data: Map<String, String>
)
