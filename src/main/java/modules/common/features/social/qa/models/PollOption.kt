/*
 * Serializable poll option that reads and writes its timestamps through TimestampSerializer under
 * the snake_case keys created_at and updated_at.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import time.Timestamp
import serializers.TimestampSerializer

@Serializable
data class PollOption(
    val id: Long,
    @JsonNames("title", "name") val title: String,
    val images: Set<String>,
    @Serializable(with = TimestampSerializer::class) @SerialName("created_at") val createdAt: Timestamp,
    @Serializable(with = TimestampSerializer::class) @SerialName("updated_at") val updatedAt: Timestamp? = null,
    val hint: String? = null
) {
    /**
     * Read-only alias that returns title, which Json decoding can fill from either a title or a
     * name key.
     */
    val text: String get() = title
}
