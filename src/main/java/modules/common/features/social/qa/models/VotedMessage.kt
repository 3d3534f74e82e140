/*
 * Holds a message with its sender and the set of options a user voted for.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing username, data or voted options decode to null or empty defaults, while message is
 * required.
 */
@Serializable
data class VotedMessage(
    val username: String? = null,
    val message: String,
    val data: Map<String, String> = emptyMap(),
    @SerialName("user_voted_options")
    val userVotedOptions: Set<String> = emptySet(),
)
