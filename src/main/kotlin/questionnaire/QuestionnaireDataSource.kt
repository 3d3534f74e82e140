/*
 * Declares the questionnaire calls that view models suspend on: a detail by id, a paged list of
 * briefs for a label, single questionnaires by ids, by id or by key, the last-interacted page, and
 * a result. Every call reports its outcome as a Result instead of a bare value.
 */
package questionnaire

import auth.AuthToken
import data.Page
import modules.common.features.social.qa.models.QuestionnaireBrief
import modules.common.features.social.qa.models.QuestionnaireDetail
import modules.common.features.social.qa.models.QuestionnaireResult
import modules.common.features.social.qa.models.QuestionnaireSingle
import results.Result

/**
 * Questionnaires for the view models. [loadQuestionnaireBrief] pages a label's questionnaires:
 * sorted and unassigned only by default, or (isQuiz = false, status = a user id) that user's own.
 */
interface QuestionnaireDataSource {
    suspend fun fetchQuestionnaire(id: Long): Result<QuestionnaireDetail>
    /**
     * categoryId has no default but comes after the defaulted override, so a caller that keeps
     * override at true must pass categoryId by name.
     */
    suspend fun loadQuestionnaireBrief(
        isQuiz: Boolean,
        override: Boolean = true,
        categoryId: Long?,
        status: String? = null,
        token: AuthToken,
    ): Result<Page<QuestionnaireBrief>>
    suspend fun loadSingleQuestionnaires(ids: Set<String>): Result<QuestionnaireSingle>
    suspend fun loadSingleQuestionnaire(id: Long, whiteLabelIds: Set<String>): Result<QuestionnaireSingle>
    suspend fun loadSingleQuestionnaireByKey(questionnaireKey: String, whiteLabelIds: Set<String>): Result<QuestionnaireSingle>
    suspend fun loadLastInteractedPage(): Result<Page<QuestionnaireBrief>>
    suspend fun loadQuestionnaireDetail(id: Long, tags: Set<String>): Result<QuestionnaireDetail>
    suspend fun loadResult(id: Long): Result<QuestionnaireResult>
}
