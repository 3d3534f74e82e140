/*
 * Serializable pairing of one reaction type with its occurrence count.
 */
package modules.common.features.social.posts.models

import kotlinx.serialization.Serializable

@Serializable
data class ReactionCount(
    val type: ReactionType,
    val count: Long,
)
