package qa.network

import auth.AuthToken
import data.Page
import modules.common.features.social.qa.models.AnswerDetail
import modules.common.features.social.qa.models.AnswerReq
import modules.common.features.social.qa.models.QuestionBrief
import modules.common.features.social.qa.models.QuestionResult
import modules.common.models.ResponseData
import polls.PollTab
import results.ApiResult

/** The question API: answer a question, a question with its votes, search and list questions (the user's own when signed in). */
interface QaDataSource {
    suspend fun submitAnswer(questionId: Long, req: AnswerReq?): ApiResult<ResponseData<AnswerDetail>?>
    suspend fun getQuestion(id: Long): ApiResult<QuestionResult?>
    /**
     * The keys of params are the query's names; getQuestionsByType sends the type as its enum
     * name.
     */
    suspend fun searchQuestions(params: Map<String?, Any?>, token: AuthToken): ApiResult<ResponseData<Page<QuestionBrief>>?>
    /**
     * The defaults below turn a null response or page into an empty list.
     */
    suspend fun listQuestions(token: AuthToken): ApiResult<Page<QuestionBrief>?>

    /** The signed-in user's questions of one kind (see PollTab), the page's items. */
    suspend fun getQuestionsByType(type: PollTab, token: AuthToken): ApiResult<List<QuestionBrief>> =
        searchQuestions(mapOf("type" to type.name), token).map { it?.data?.content.orEmpty() }

    /** The signed-in user's own questions, the page's items. */
    suspend fun getAllQuestions(token: AuthToken): ApiResult<List<QuestionBrief>> =
        listQuestions(token).map { it?.content.orEmpty() }
}
