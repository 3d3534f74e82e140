/*
 * Models one questionnaire as kotlinx.serialization reads and writes it, with snake_case JSON keys
 * and timestamps converted by TimestampSerializer. It carries its post, its question details under
 * the "polls" key, the ids of voted polls and a completion flag, and it offers a predicate-based
 * view of the details.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.social.posts.models.Post
import questionnaires.QuestionnaireType
import time.Timestamp
import serializers.TimestampSerializer

/**
 * Because updatedAt and activeUntil have null defaults, decoding still succeeds when their keys
 * are absent.
 */
@Serializable
data class QuestionnaireSingle(
    val id: Long,

    @Serializable(TimestampSerializer::class)
    @SerialName("created_at")
    var createdAt: Timestamp,

    @Serializable(TimestampSerializer::class)
    @SerialName("updated_at")
    var updatedAt: Timestamp?= null,

    @SerialName("type")
    val type: QuestionnaireType,

    @SerialName("title")
    val title: String,

    @Serializable(TimestampSerializer::class)
    @SerialName("active_until")
    val activeUntil: Timestamp? = null,

    @SerialName("is_public")
    val isPublic: Boolean,

    @SerialName("unique_identifier")
    val uniqueIdentifier: String,

    @SerialName("post")
    val post: Post,

    @SerialName("polls")
    val questionDetails: List<QuestionDetail>,

    @SerialName("voted_polls")
    val votedPolls:List<Long>,

    @SerialName("completed")
    val completed: Boolean,
)
{
    // Keys are the positions of the matching details among the filtered ones.
    inline fun filterQuestionDetails(
        filter: (QuestionDetail) -> Boolean
    ): Map<Int, QuestionDetail> {
        // For example, details [a, b, c] where only b and c match give {0=b, 1=c}, and no matches
        // give an empty map.
        return questionDetails.filter(filter).withIndex().associate { it.index to it.value }
    }
}
