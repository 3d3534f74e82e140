/*
 * Declares a feedback record that kotlinx.serialization maps to and from snake_case keys, with
 * both timestamps converted through TimestampSerializer. When decoding, id, createdAt, category,
 * status and reporterId must be present, and every other field falls back to its default when its
 * key is missing. createdAt, updatedAt and clientAppPackage are var, so they can be reassigned
 * after decoding.
 */
package modules.common.features.social.feedbacks.models

import categories.FeedbackCategory
import enums.FeedbackStatuses
import app.main.NotificationPriority
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.social.posts.models.Post
import time.Timestamp
import serializers.TimestampSerializer

/**
 * A missing "post_id" decodes as 0, not null, while "post" and "actions" decode as nested objects
 * or stay null.
 */
@Serializable
data class Feedback
(
    @SerialName("id")                 val id : Long,
    @Serializable(TimestampSerializer::class)
    @SerialName("created_at")
    var createdAt: Timestamp,
    @Serializable(TimestampSerializer::class)
    @SerialName("updated_at")
    var updatedAt: Timestamp? = null,
    @SerialName("created_by")         val createdBy : String? = null,
    @SerialName("priority")           val priority : NotificationPriority? = null,
    @SerialName("category")           val category : FeedbackCategory,
    @SerialName("status")             val status : FeedbackStatuses,
    @SerialName("post_id")            val postId : Long = 0,
    @SerialName("reporter_id")        val reporterId : String,
    @SerialName("description")        val description : String? = null,
    @SerialName("image")        val image : String? = null,
    @SerialName("post")               val post : Post? = null,
    @SerialName("client_app_package") var clientAppPackage : String? = null,
    @SerialName("actions")            val actions : List<FeedbackAction>? = null,
)
