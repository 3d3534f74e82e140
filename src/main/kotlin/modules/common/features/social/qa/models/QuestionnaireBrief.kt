package modules.common.features.social.qa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A questionnaire as the lists show it. [completion] is the percentage of its questions the
 * signed-in user has answered; [submissionId] is their latest submission, when they made one.
 */
@Serializable
data class QuestionnaireBrief(
    val id: Long,
    val title: String,
    val description: String? = null,
    val instructions: String? = null,
    val images: List<String> = emptyList(),
    @SerialName("duration_millis") val durationMs: Long? = null,
    val position: Int = 0,
    val completion: Double = 0.0,
    val completed: Boolean = false,
    @SerialName("submission_id") val submissionId: Long? = null,
) {
    /**
     * Same as completed, and name is the same as title.
     */
    val isCompleted: Boolean get() = completed
    val name: String get() = title

    /** For a generated exam: whether the user has taken it, and their attempt. */
    val isAttempted: Boolean get() = completed
    /**
     * Null when the user has no submission yet.
     */
    val attemptId: Long? get() = submissionId
    /**
     * Same as attemptId.
     */
    val recordId: Long? get() = submissionId
}
