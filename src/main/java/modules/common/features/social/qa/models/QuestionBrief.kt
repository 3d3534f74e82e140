/*
 * Models a question summary decoded from named serialized fields and derives its kind and timing
 * status from them. The status flags read Clock.now() once, when the object is built, so they stay
 * fixed as time passes.
 */
package modules.common.features.social.qa.models

import time.Clock
import time.Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.TimestampSerializer

@Serializable
data class QuestionBrief(
  @SerialName("id") val id: Long,
  @SerialName("title") val title: String,
  @SerialName("description") val description: String,
  @SerialName("thumbs")
  val thumbs: List<String>,
  @SerialName("active_from")
  @Serializable(TimestampSerializer::class)
  val activeFrom: Timestamp,
  @SerialName("active_until")
  @Serializable(TimestampSerializer::class)
  val activeUntil: Timestamp?,
  @SerialName("created_at")
  @Serializable(TimestampSerializer::class)
  val createdAt: Timestamp,
  @SerialName("updated_at")
  @Serializable(TimestampSerializer::class)
  val updatedAt: Timestamp?,
  @SerialName("multiple_choice")
  val multipleChoice: Boolean,
  @SerialName("options")
  val options: Set<OptionSlice>,
  @SerialName("correct_options")
  val correctOptions: Set<OptionSlice>,
  @SerialName("explanation") val explanation: String? = null,
  @SerialName("questionnaire_id") val questionnaireId: Long,
) {
  // Derived values are serialized too, but left out of equals/hashCode/toString.
  val isQuiz: Boolean = correctOptions.isNotEmpty()

  /**
   * The start must lie strictly in the future, so at exactly activeFrom this is already false.
   */
  val isScheduled: Boolean = Clock.now() < activeFrom

  /**
   * A null activeUntil means the question never expires, and at exactly activeUntil it is not yet
   * expired.
   */
  val isExpired: Boolean = activeUntil != null && Clock.now() > activeUntil

  val isActive: Boolean = !isScheduled && !isExpired

  val type: String = if (isQuiz) "Quiz" else "Poll"

  /**
   * Matches by name against correctOptions only, not options, so a poll returns false for every
   * name.
   */
  fun hasOption(option: String) = correctOptions.any { it.name == option }
}
