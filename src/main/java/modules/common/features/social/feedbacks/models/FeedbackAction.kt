/*
 * Holds one action recorded against a feedback (its status, comment, timestamps and who took it),
 * mapped to snake_case JSON keys with timestamps going through a custom serializer.
 */
package modules.common.features.social.feedbacks.models

import enums.FeedbackStatuses
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp
import serializers.TimestampSerializer

/**
 * updatedAt and both actor fields default to null, so JSON without those keys still decodes.
 */
@Serializable
data class FeedbackAction(
    val id: Long,
    @Serializable(with = TimestampSerializer::class)
    @SerialName("created_at")
    var createdAt: Timestamp,
    @Serializable(with = TimestampSerializer::class)
    @SerialName("updated_at")
    var updatedAt: Timestamp? = null,
    val status: FeedbackStatuses,
    val comment: String,
    @SerialName("action_taken_by")
    val actionTakenBy: String? = null,
    @SerialName("action_taken_by_name")
    val actionTakenByName: String? = null
)
