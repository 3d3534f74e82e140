package modules.common.features.social.articles.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp
import serializers.TimestampSerializer

/**
 * Article category data used in briefs.
 *
 * @property id the id of the category
 * @property createdAt the creation date of the category
 * @property updatedAt the last update date of the category
 * @property createdBy the user who created the category
 * @property name the name of the category
 * @property slug the slug of the category
 * @property description the description of the category
 * @property image the image
 * @property parentName the name of the parent category
 * @property parentId the id of the parent category
 * @property absolutePath the absolute path of the categories
 *
 */
@Serializable
public data class ArticleCategoryBrief(
    val id: Long,
    @SerialName("created_at")
    @Serializable(with = TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(with = TimestampSerializer::class)
    val updatedAt: Timestamp?,
    @SerialName("created_by")
    val createdBy: String,
    val name: String,
    val slug: String?,
    val description: String?,
    val image: String?,
    @SerialName("parent_name")
    val parentName: String?,
    @SerialName("parent_id")
    val parentId: Long?,
    @SerialName("absolute_path")
    val absolutePath: String?
)
