/*
 * Describes a full article as a serializable record: its timestamps, author, title and slug, a
 * Post as its body, publication state, labels, categories and website.
 */
package modules.common.features.social.articles.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.labels.models.LabelBrief
import modules.common.features.social.posts.models.Post
import time.Timestamp
import serializers.TimestampSerializer

/**
 * Snake-case JSON keys map to camelCase properties, and timestamps go through TimestampSerializer.
 * With default Json settings, only updatedAt may be left out of the input. featuredImage and
 * publishedAt accept null, but their keys must still be present.
 */
@Serializable
data class ArticleDetail(
    val id: Long,
    @SerialName("created_at") @Serializable(TimestampSerializer::class) val createdAt: Timestamp,
    @SerialName("updated_at") @Serializable(TimestampSerializer::class) val updatedAt: Timestamp? = null,
    @SerialName("created_by") val createdBy: String,
    val title: String,
    val slug: String,
    val content: Post,
    @SerialName("featured_image") val featuredImage: String?,
    @SerialName("published_at") @Serializable(TimestampSerializer::class) val publishedAt: Timestamp?,
    val published: Boolean,
    val labels: Set<LabelBrief>,
    val categories: Set<ArticleCategoryBrief>,
    val website : WebsiteBrief,
)
