/*
 * Serializable questionnaire model attached to a post, mapping the snake_case JSON keys to Kotlin
 * properties and extending BaseResponse.
 */
package modules.common.features.social.qa.models

import questionnaires.QuestionnaireType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.base.BaseResponse
import modules.common.features.social.posts.models.Post

/**
 * Only activeUntil has a default (null), so it may be absent from the JSON; every other field must
 * be present for decoding to succeed.
 */
@Serializable
data class Questionnaire(
    val type: QuestionnaireType,
    val title: String,
    @SerialName("active_until")
    val activeUntil: String? = null,
    @SerialName("is_public")
    val isPublic: Boolean,
    @SerialName("unique_identifier")
    val uniqueIdentifier: String,
    val post: Post
) : BaseResponse()
