/*
 * Serializable summary of a task state, with snake_case JSON keys, timestamps encoded through
 * TimestampSerializer, and a nullable board id and title.
 */
package modules.common.features.taskmgmt.states

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp
import serializers.TimestampSerializer

/**
 * order is a Byte, so only values from -128 to 127 can be held; updatedAt falls back to null when
 * updated_at is absent.
 */
@Serializable
data class TaskStateBriefResponse(
    val id: Long,
    @SerialName("created_at")
    @Serializable(with = TimestampSerializer::class) val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(with = TimestampSerializer::class) val updatedAt: Timestamp? = null,
    val label: String,
    val state: String,
    val order: Byte,
    val color: String?,
    @SerialName("board_id")
    val boardId: Long?,
    @SerialName("board_title")
    val boardTitle: String?,
)
