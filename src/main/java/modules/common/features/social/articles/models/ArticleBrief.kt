/*
 * Holds a serializable article summary: snake_case keys map to properties, timestamps go through
 * TimestampSerializer, and the body is a PostBrief whose content the text property exposes.
 */
package modules.common.features.social.articles.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.social.posts.models.PostBrief
import time.Timestamp
import serializers.TimestampSerializer

/**
 * Under default Json settings, updatedAt is the only property that may be missing from the input,
 * because it alone has a default.
 */
@Serializable
data class ArticleBrief(
    val id: Long,
    @SerialName("created_at")
    @Serializable(with = TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(with = TimestampSerializer::class)
    val updatedAt: Timestamp? = null,
    @SerialName("created_by")
    val createdBy: String,
    val title: String,
    val slug: String,
    val content: PostBrief,
    @SerialName("featured_image")
    val featuredImage: String?,
    @SerialName("published_at")
    @Serializable(with = TimestampSerializer::class)
    val publishedAt: Timestamp?,
    val published: Boolean,
    @SerialName("view_count")
    val viewCount: Long,
) {
    /** The article's text: its post's content. */
    val text: String get() = content.content

    /**
     * The empty companion object lets extension functions be declared as ArticleBrief.Companion
     * members.
     */
    companion object
}
