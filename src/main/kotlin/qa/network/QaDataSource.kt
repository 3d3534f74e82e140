package qa.network

import auth.AuthToken
import data.Page
import modules.common.features.social.qa.models.AnswerDetail
import modules.common.features.social.qa.models.AnswerReq
import modules.common.features.social.qa.models.QuestionBrief
import modules.common.features.social.qa.models.QuestionResult
import modules.common.models.ResponseData
import results.ApiResult

/** The question API: answer a question, a question with its votes, search and list questions. */
interface QaDataSource {
    suspend fun submitAnswer(questionId: Long, req: AnswerReq?): ApiResult<ResponseData<AnswerDetail>?>
    suspend fun getQuestion(id: Long): ApiResult<QuestionResult?>
    suspend fun searchQuestions(params: Map<String?, Any?>, token: AuthToken): ApiResult<ResponseData<Page<QuestionBrief>>?>
    suspend fun listQuestions(token: AuthToken): ApiResult<Page<QuestionBrief>?>
}
