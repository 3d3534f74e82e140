/*
 * Serializable answer record with the chosen options, the voter's id, down-vote and correctness
 * flags, and a brief of the question.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.base.BaseResponse

/**
 * Both flags fall back to false when their JSON keys are absent.
 */
@Serializable
data class AnswerDetail(
    val options: Set<String>,
    @SerialName("voted_by_id")
    val votedById: String,
    @SerialName("down_vote")
    val downVote: Boolean = false,
    @SerialName("is_correct")
    val isCorrect: Boolean = false,
    val question: QuestionBrief
) : BaseResponse()
