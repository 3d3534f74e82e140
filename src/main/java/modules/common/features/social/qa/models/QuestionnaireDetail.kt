package modules.common.features.social.qa.models

import questionnaires.QuestionnaireType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.labels.models.LabelBrief
import modules.common.features.social.posts.models.PostBrief
import time.Timestamp
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Serialized form of a questionnaire, with snake_case keys mapped through SerialName. Every field
 * with a default may be left out of the input. The derived duration is null when durationMillis is
 * null or there are no questions. Otherwise it is the total split across the questions with integer division, so 60000 ms
 * over 4 questions gives 15000 ms each, and 10000 ms over 3 gives 3333 ms.
 */
@Serializable
data class QuestionnaireDetail(
    var id: Long,
    @SerialName(value = "created_at") var createdAt: Timestamp,
    @SerialName(value = "updated_at") val updatedAt: Timestamp? = null,
    val type: QuestionnaireType,
    val title: String,
    val post: PostBrief,
    @SerialName(value = "active_from") val activeFrom: Timestamp? = null,
    @SerialName(value = "active_until") val activeUntil: Timestamp? = null,
    @SerialName(value = "duration_millis") val durationMillis: Long? = null,
    @SerialName(value = "is_public") val isPublic: Boolean = false,
    @SerialName(value = "label_id") val labelId: Long? = null,
    val assignees: Set<String> = emptySet(),
    @SerialName(value = "unique_identifier") val uniqueIdentifier: String? = null,
    @SerialName(value = "created_by") val createdBy: String? = null,
    val label: LabelBrief? = null,
    val approved: Boolean = false,
    val questions: Set<QuestionDetail> = emptySet(),
    @SerialName(value = "answered_questions") val answeredQuestions: Map<Long, Boolean> = emptyMap(),
    val completed: Boolean = false
) {
    /** Total duration split evenly across the questions. */
    val duration: Duration? get() = durationMillis?.takeIf { questions.isNotEmpty() }?.let { (it / questions.size).toDuration(DurationUnit.MILLISECONDS) }
}
