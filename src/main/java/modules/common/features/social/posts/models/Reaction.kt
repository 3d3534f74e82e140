/*
 * Serializable wrapper whose single nullable reactionType field maps to the JSON key reaction.
 */
package modules.common.features.social.posts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Reaction(
    @SerialName("reaction")
    val reactionType: ReactionType?
)
