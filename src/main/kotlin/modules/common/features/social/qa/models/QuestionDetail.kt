package modules.common.features.social.qa.models

import completion.CompletionStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.social.posts.models.Post

/**
 * Full form of a question with its options, as a questionnaire holds it; keys follow QuestionBrief.
 * A quiz has correct options, a poll has none. [completed] and [completion] are the signed-in
 * user's: whether they answered it and, for a quiz, whether rightly.
 */
@Serializable
data class QuestionDetail(
    val id: Long,
    val title: String,
    @SerialName("multiple_choice") val isMultipleChoice: Boolean = false,
    val options: List<PollOption> = emptyList(),
    @SerialName("correct_options") val correctOptions: Set<PollOption> = emptySet(),
    val explanation: String? = null,
    val completed: Boolean = false,
    val completion: CompletionStatus = CompletionStatus.NOT_COMPLETED,
    @SerialName("image_url") val imageUrl: String? = null,
    /** The question's post: its comments and reactions. */
    val post: Post? = null,
) {
    /**
     * Decided by correct_options alone: an empty set makes a question read as a poll.
     */
    val isQuiz: Boolean get() = correctOptions.isNotEmpty()

    /**
     * A display label, not a serial value.
     */
    val type: String get() = if (isQuiz) "Quiz" else "Poll"

    /** A quiz's answer has a value (right or wrong); a poll's answer is only given or not. */
    val isValueBased: Boolean get() = isQuiz

    /** Titles of the correct options. */
    val answers: Set<String> get() = correctOptions.map { it.title }.toSet()

    /**
     * Ids only: two options that share an id count once.
     */
    val correctOptionIds: Set<Long> get() = correctOptions.map { it.id }.toSet()
}
