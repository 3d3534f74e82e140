/*
 * Declares the questionnaire calls as suspend functions that each return an ApiResult around the
 * model, so failure reaches callers as a value to fold. Several of them take a set of language
 * codes beside the key they look up by.
 */
package app.questionnaire

import auth.AuthToken
import data.Page
import modules.common.features.social.qa.models.QuestionnaireBrief
import modules.common.features.social.qa.models.QuestionnaireDetail
import modules.common.features.social.qa.models.QuestionnaireResult
import modules.common.features.social.qa.models.QuestionnaireSingle
import modules.common.models.ResponseData
import results.ApiResult

/** The questionnaire API: results, details, singles, pages of briefs and the last-interacted page. */
interface QuestionnaireApi {
    suspend fun fetchResult(labelId: Long): ApiResult<QuestionnaireResult>
    suspend fun fetchDetail(labelId: Long, languageCodes: Set<String>): ApiResult<QuestionnaireDetail>
    suspend fun fetchSingles(languageCodes: Set<String>): ApiResult<QuestionnaireSingle>
    suspend fun fetchSingleByLabel(label: String, languageCodes: Set<String>): ApiResult<QuestionnaireSingle>
    /**
     * Unlike the post calls, the token here is non-null, so callers must always pass one.
     */
    suspend fun fetchPage(
        withSort: Boolean,
        unassignable: Boolean,
        labelId: Long?,
        assignableId: String?,
        authToken: AuthToken,
    ): ApiResult<Page<QuestionnaireBrief>>
    /**
     * Unlike fetchPage, this page comes wrapped in ResponseData, so callers unwrap one level more.
     */
    suspend fun fetchBriefs(): ApiResult<ResponseData<Page<QuestionnaireBrief>>>
    /**
     * Same result type as fetchSingles and fetchSingleByLabel, looked up by questionnaire id
     * instead.
     */
    suspend fun fetchSingleById(questionnaireId: Long, languageCodes: Set<String>): ApiResult<QuestionnaireSingle>
}
