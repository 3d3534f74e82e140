package modules.common.features.social.qa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Full form of a question with its options, as a questionnaire holds it; keys follow QuestionBrief.
 * A quiz has correct options, a poll has none.
 */
@Serializable
data class QuestionDetail(
    val id: Long,
    val title: String,
    @SerialName("multiple_choice") val isMultipleChoice: Boolean = false,
    val options: Set<PollOption> = emptySet(),
    @SerialName("correct_options") val correctOptions: Set<PollOption> = emptySet(),
    val explanation: String? = null,
) {
    val isQuiz: Boolean get() = correctOptions.isNotEmpty()

    val type: String get() = if (isQuiz) "Quiz" else "Poll"

    /** Titles of the correct options. */
    val answers: Set<String> get() = correctOptions.map { it.title }.toSet()

    val correctOptionIds: Set<Long> get() = correctOptions.map { it.id }.toSet()
}
