/*
 * Wraps one PostReq in a serializable request body under the key post.
 */
package modules.common.features.taskmgmt.activities

import kotlinx.serialization.Serializable
import modules.common.features.social.posts.models.PostReq

@Serializable
data class TaskCompletionReq(
    val post: PostReq,
)
