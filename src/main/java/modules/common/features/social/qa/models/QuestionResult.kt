/*
 * QuestionResult pairs a question with its vote counts and the user's own picks, and decides
 * whether a quiz answer matched the correct set. withParsedVotes refreshes counts from string
 * values. toChatMessages turns the outcome into chat bubbles: a verdict for quizzes, the result,
 * then an explanation block.
 */
package modules.common.features.social.qa.models

import androidx.compose.ui.graphics.Color
import app.chat.ChatMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import fentatix.basicResultOptions
import texts.ResultTexts

@Serializable
data class QuestionResult(
    val poll: QuestionBrief,
    val votes: Map<String, Long>,
    @SerialName("self_vote_options")
    val selfVoteOptions: Set<String>,
) {

    /**
     * Set equality on option names, so partial or extra picks fail: picking {A, B} when {A} is
     * correct gives false. It is false for every non-quiz poll, and is computed at construction,
     * so copy recomputes it.
     */
    val isCorrect = this.poll.isQuiz && this.poll.correctOptions.map { it.name }.toSet() == selfVoteOptions

    /**
     * True for any non-quiz poll as well, unlike isWrong below.
     */
    val isIncorrect = !isCorrect

    // The names the results screen reads: the question, whether the user answered it (only then
    // is its result shown), and a quiz answered wrongly.
    val question: QuestionBrief get() = poll
    val isResultVisible: Boolean get() = hasSelfVotes()
    /**
     * Unlike isIncorrect, this is false for non-quiz polls and for unanswered questions.
     */
    val isWrong: Boolean get() = poll.isQuiz && hasSelfVotes() && !isCorrect

    /**
     * Only keys already in votes survive: a missing key keeps its old count, and extra keys in
     * result are ignored. A non-numeric value makes toLong throw NumberFormatException.
     */
    fun withParsedVotes(result: Map<String, String>) = copy(
        votes = this.votes.mapValues { e -> (result[e.key]?.toLong()) ?: e.value },
    )

    fun toChatMessages(): List<ChatMessage> {
        val correctAnswerMessage =
            ChatMessage(
                if (isCorrect) ResultTexts.correctReply() else ResultTexts.incorrectReply(),
                isSentByUser = false,
            )
        // Quizzes get a verdict bubble plus a bubble listing the correct options joined by commas,
        // for example "Correct answer is: A,B" when wrong. Plain polls get one bubble with the
        // formatted tallies.
        val resultMessages =
            if (this.poll.isQuiz) listOf(
                ChatMessage(
                    "\n\t\t\t${if (isCorrect) "Correct Answer" else "Incorrect."}\n".trim().trimIndent(),
                    isSentByUser = false,
                    txtColor = Color(0xFF000000),
                    bgColor = if (isCorrect) Color(0xFF00E676) else Color(0xFFFF5252).copy(alpha = 0.8f),
                ),
                ChatMessage(
                    "\n\t\t\t\t\t\t${if (isCorrect) "" else "Correct answer is:"} ${this.poll.correctOptions.joinToString(",", transform = { it.name })}\n\t\t\t\t\t".trimIndent(),
                    isSentByUser = false,
                    txtColor = Color(0xFF000000),
                    bgColor = Color(0xFF00E676),
                ),
            )
            else
                listOf(
                    ChatMessage(
                        "\n\t\t\t\t\t\tThanks for the vote.\nResult:\n${this.votes.formatVotes()}\n\t\t\t".trimMargin().trimIndent().trim(),
                        isSentByUser = false,
                    ),
                )
        // Added only when the explanation is non-blank. The intro phrase is picked at random on
        // each call.
        val explanationMessages =
            if (!this.poll.explanation.isNullOrBlank()) listOf(
                ChatMessage(explanationPhrases.random(), isSentByUser = false),
                ChatMessage(text = this.poll.explanation, isSentByUser = false, share = true),
                ChatMessage("Result", isSentByUser = false, view = {
                    val selectedColor = Color.Transparent
                    basicResultOptions(
                        allOptions = this.poll.options.map { it.name }.toSet(),
                        correctOptions = this.poll.correctOptions.map { it.name }.toSet(),
                        selfVoteOptions = selfVoteOptions,
                        selectedColor = selectedColor,
                    )
                }),
            ) else emptyList()
        // Final order: the verdict (quizzes only), then the result bubbles, then the explanation
        // bubbles.
        return (if (this.poll.isQuiz) listOf(correctAnswerMessage) else emptyList()) + resultMessages + explanationMessages
    }

    fun hasSelfVotes() = selfVoteOptions.isNotEmpty()

    fun hasSelfVoteOption(option: String) = selfVoteOptions.any { it == option }

    /**
     * {"Yes" to 3, "No" to 1} becomes "Yes - (3)\nNo - (1)", in the map's iteration order.
     */
    fun Map<String, Long>.formatVotes() = entries.joinToString(
        "",
        transform = { "${it.key} - (${it.value})\n" },
    ).trim()

    val explanationPhrases = arrayOf(
        "Here's the explanation.",
        "Let me break it down for you.",
        "This is how it works.",
        "Here's how it goes.",
        "Let me explain it simply.",
        "Here's the reasoning behind it.",
        "Let’s go over the details.",
        "This should clarify things.",
        "Here’s the logic behind it.",
        "I'll walk you through it.",
        "Here’s the breakdown.",
        "This is why it works.",
        "Let me make it clear.",
        "Here’s the simple version.",
        "I'll explain step by step.",
        "Here’s what’s happening.",
        "Let's analyze this.",
        "This should make sense now.",
        "Here’s what you need to know.",
        "Let’s dive into the details.",
    )
}
