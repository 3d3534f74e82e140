/*
 * Serializable summary of a post whose JSON keys for the timestamps, parent, visibility and poster
 * use snake_case names, with both timestamps converted by a custom serializer.
 */
package modules.common.features.social.posts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp
import strings.StringUtils
import serializers.TimestampSerializer

/**
 * Missing updated_at, images, thumbs, hashtags and is_public decode to null, empty lists or false;
 * parent_id has no default, so under default settings it must be present even when null.
 */
@Serializable
data class PostBrief(
    val id: Long,
    @SerialName("created_at") @Serializable(with = TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at") @Serializable(with = TimestampSerializer::class) val updatedAt: Timestamp? = null,
    val type: PostType,
    val content: String,
    @SerialName("parent_id") val parentId: Long?,
    val images: List<String> = emptyList(),
    val thumbs: List<String> = emptyList(),
    val hashtags: List<String> = emptyList(),
    @SerialName("is_public") val `public`: Boolean = false,
    @SerialName("posted_by") val postedBy: String,
) {
    // Display name of the poster; falls back to "Anonymous" when none is given
    val postedByResolved: String = if (StringUtils.isEmpty(postedBy)) "Anonymous" else postedBy
}
