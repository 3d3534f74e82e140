/*
 * Serializable message with required text, an optional username and a string map that defaults to
 * empty.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.Serializable

@Serializable
data class GenericMessage(
    val username: String? = null,
    val message: String,
    val data: Map<String, String> = mapOf()
)
