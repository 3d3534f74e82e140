package modules.common.features.social.posts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.TimestampSerializer
import time.Timestamp

/**
 * Wire form of a post as sent by the server. Fields with defaults may be absent from the payload;
 * postedByName, postedByPhoto, postedByUsername and selfReactionType have no default, so their keys
 * must be present even when null, or decoding fails unless the Json config supplies missing
 * nullables.
 */
@Serializable
data class Post(
    val id: Long,
    val content: String,
    val depth: Long,
    val hashtags: List<String> = emptyList(),
    val images: List<String> = emptyList(),
    val thumbs: List<String> = emptyList(),
    @SerialName("action_link") val actionLink: String? = null,
    @SerialName("is_public") val isPublic: Boolean = false,
    @SerialName("meta_data") val metaData: Map<String, String> = emptyMap(),
    @SerialName("parent_id") val parentId: Long? = null,
    @SerialName("posted_by_id") val postedById: String,
    @SerialName("posted_by_name") val postedByName: String?,
    @SerialName("posted_by_photo") val postedByPhoto: String?,
    @SerialName("posted_by_username") val postedByUsername: String?,
    @SerialName("self_reaction_type") val selfReactionType: ReactionType?,
    @SerialName("reaction_stats_v2") val reactionStats: ReactionStats,
    @SerialName("created_at") @Serializable(with = TimestampSerializer::class) val createdAt: Timestamp,
    @SerialName("updated_at") @Serializable(with = TimestampSerializer::class) val updatedAt: Timestamp? = null,
)
