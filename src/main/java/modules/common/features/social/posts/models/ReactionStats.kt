/*
 * Serializable per-type reaction counts plus a comment count, with a derived total.
 */
package modules.common.features.social.posts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReactionStats(
    val reactions: List<ReactionCount>,
    @SerialName("no_of_comments") val noOfComments: Long,
){
    /**
     * Summed at construction: counts 3 and 5 give 8, and an empty list gives 0.
     */
    @SerialName("total") val total : Long = reactions.sumOf { it.count }
}
