/*
 * Serializable per-user totals and percentages, whose snake_case SerialName keys map JSON fields
 * onto camelCase properties.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the properties has a default value, so decoding fails when any listed key is missing.
 */
@Serializable
data class UserFentaTix(
    @SerialName("user_id")
    val userId: String,
    @SerialName("total_questions")
    val totalQuestions: Long,
    @SerialName("total_quizzes")
    val totalQuizzes: Long,
    @SerialName("total_answers")
    val totalAnswers: Long,
    @SerialName("total_quiz_answers")
    val totalQuizAnswers: Long,
    @SerialName("correct_answers")
    val correctAnswers: Long,
    @SerialName("progress_percent")
    val progressPercent: Double,
    @SerialName("accuracy_percent")
    val accuracyPercent: Double
)
