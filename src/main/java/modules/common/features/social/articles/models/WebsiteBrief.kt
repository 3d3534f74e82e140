/*
 * Models a website summary decoded with kotlinx.serialization, mapping snake_case keys and reading
 * timestamps through TimestampSerializer.
 */
package modules.common.features.social.articles.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp
import serializers.TimestampSerializer

/**
 * Only updatedAt has a default, so with default Json settings it alone may be absent; other
 * nullable fields need their key, even if null.
 */
@Serializable
data class WebsiteBrief(
    val id: Long,
    @Serializable(TimestampSerializer::class) @SerialName("created_at") val createdAt: Timestamp,
    @Serializable(TimestampSerializer::class) @SerialName("updated_at") val updatedAt: Timestamp? = null,
    val title: String,
    val slug: String,
    val domain: String?,
    @SerialName("domain_2") val domain2: String?,
    val subtitle: String,
    val logo: String?,
    @SerialName("header_image") val headerImage: String?,
    @Serializable(TimestampSerializer::class) @SerialName("published_at") val publishedAt: Timestamp?,
    val published: Boolean
)
