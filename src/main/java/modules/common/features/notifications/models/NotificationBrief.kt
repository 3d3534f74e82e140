/*
 * Represents one notification as data encoded and decoded with kotlinx.serialization, mapping
 * snake_case keys to Kotlin properties and converting both timestamps through TimestampSerializer.
 */
package modules.common.features.notifications.models

import time.Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.TimestampSerializer
import app.main.NotificationPriority

/**
 * Only userId has a default, so with default Json settings it alone may be missing from the input;
 * the other nullable fields still need their key present, though its value may be null.
 */
@Serializable
data class NotificationBrief(
    @SerialName("id")
    val id: Long,
    @SerialName("created_at")
    @Serializable(with = TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(with = TimestampSerializer::class)
    val updatedAt: Timestamp?,
    @SerialName("title")
    val title: String,
    @SerialName("description")
    val description: String?,
    @SerialName("redirect_url")
    val redirectUrl: String?,
    @SerialName("image")
    val image: String?,
    @SerialName("priority")
    val priority: NotificationPriority,
    @SerialName("read")
    val read: Boolean,
    @SerialName("sticky")
    val sticky: Boolean,
    @SerialName("text_color")
    val textColor: String?,
    @SerialName("background_color")
    val backgroundColor: String?,
    @SerialName("action_color")
    val actionColor: String?,
    @SerialName("user_id")
    val userId: String? = null,
)
