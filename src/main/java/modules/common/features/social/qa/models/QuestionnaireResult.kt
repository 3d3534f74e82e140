/*
 * Pairs a questionnaire with the serializable set of its question results.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireResult(
	val questionnaire: Questionnaire,
	val result: Set<QuestionResult>,
) {
	/**
	 * Getter-only alias of result, so serialization skips it.
	 */
	val questionResults: Set<QuestionResult> get() = result
}
