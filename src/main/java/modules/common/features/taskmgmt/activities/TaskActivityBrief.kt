/*
 * Carries a summary of one task activity for serialization: its post, its verification state, the
 * task it belongs to, and the acting user's name and avatar.
 */
package modules.common.features.taskmgmt.activities

import time.Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.social.posts.models.Post
import serializers.TimestampSerializer

/**
 * Both timestamps use TimestampSerializer, and only updatedAt may be absent, decoding to null, so
 * every other field must be present.
 */
@Serializable
data class TaskActivityBrief(
    val id: Long,
    @SerialName("created_at")
    @Serializable(with = TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(with = TimestampSerializer::class)
    val updatedAt: Timestamp? = null,
    val type: ActivityTypes,
    @SerialName("verification_status")
    val verificationStatus: VerificationStatus,

    val post: Post,
    @SerialName("task_id")
    val taskId: Long,
    @SerialName("user_id")
    val userId: String,
    @SerialName("user_full_name")
    val userFullName: String,
    @SerialName("user_avatar")
    val userAvatar: String,
)
