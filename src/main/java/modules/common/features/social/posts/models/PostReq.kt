/*
 * Serializable request body for a post, where every field except content has a default, so only
 * content must be supplied.
 */
package modules.common.features.social.posts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type defaults to POLL when it is omitted.
 */
@Serializable
data class PostReq(
    val content: String,
    val type: PostType = PostType.POLL,
    @SerialName("parent_id")
    val parentId: Long? = null,
    val images: List<String> = emptyList(),
    val thumbs: List<String> = emptyList(),
    val hashtags: List<String> = emptyList(),
    @SerialName("is_public")
    val isPublic: Boolean = true,
)
