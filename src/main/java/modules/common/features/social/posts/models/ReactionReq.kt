/*
 * Serializable request naming a post and a reaction type, sent under the keys post_id and
 * reaction_type.
 */
package modules.common.features.social.posts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReactionReq(
    @SerialName("post_id")
    val postId : Long,
    @SerialName("reaction_type")
    val reaction : ReactionType,
)
