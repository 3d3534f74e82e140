/*
 * Serializable summary of a board that maps Kotlin property names to snake_case JSON keys and
 * encodes both timestamps through TimestampSerializer.
 */
package modules.common.features.taskmgmt.boards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp
import serializers.TimestampSerializer

/**
 * updatedAt defaults to null, so a payload without an updated_at key still decodes.
 */
@Serializable
data class BoardBriefResponse(
    val id: Long,
    @SerialName("created_at")
    @Serializable(with = TimestampSerializer::class) val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(with = TimestampSerializer::class) val updatedAt: Timestamp? = null,
    val title: String,
    val description: String?,
    val image: String?,
    val code: String,
    @SerialName("public")
    val `public`: Boolean,
)
