/*
 * Loads question lists from the injected service and exposes each list as a read-only state flow.
 * Each load method launches a coroutine in screenModelScope and calls the service with an
 * AuthToken built from null, 0L, 10, SortMode.ID and SortOrder.DESC. A Failure has its error
 * converted by ErrorMapper.toErrMessage, and ErrorFactory.fromResult then wraps the outcome. The
 * wrapped value replaces that method's own state. No load method touches another's state, so the
 * screen can observe the three lists separately.
 */
package profile

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import errors.ErrorMapper
import model.QuestionElement
import polls.PollTab as QuestionType
import qa.network.QaDataSource as QuestionService
import auth.AuthToken
import query.SortMode
import query.SortOrder
import result.ErrorFactory
import results.Result
import result.WRes
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

class QuestionViewModel (val questionService: QuestionService) : ScreenModel {
        /**
         * Every state starts as ErrorFactory.idle() and stays there until its load method
         * finishes, so observers must treat idle as "not yet loaded".
         */
        private val typedQuestionsState: MutableStateFlow<WRes<List<QuestionElement>>> = MutableStateFlow(ErrorFactory.idle())
        val typedQuestions = typedQuestionsState.asStateFlow()

        private val scheduledQuestionsState: MutableStateFlow<WRes<List<QuestionElement>>> = MutableStateFlow(ErrorFactory.idle())
        val scheduledQuestions = scheduledQuestionsState.asStateFlow()

        private val questionsState: MutableStateFlow<WRes<List<QuestionElement>>> = MutableStateFlow(ErrorFactory.idle())
        val questions = questionsState.asStateFlow()

        /**
         * Each call launches a new coroutine without cancelling earlier ones, so with overlapping
         * calls whichever finishes last sets the state.
         */
        fun loadQuestionsByType(type: QuestionType = QuestionType.ALL) = screenModelScope.launch {
            val op = questionService.getQuestionsByType(type, AuthToken(null, 0L, 10, SortMode.ID, SortOrder.DESC))

            typedQuestionsState.value = ErrorFactory.fromResult(
                when (op) {
                    is Result.Success -> Result.Success(op.value)
                    is Result.Failure -> Result.Failure(ErrorMapper.toErrMessage(op.error))
                }
            )
        }

        fun loadScheduledQuestions() = screenModelScope.launch {
            // This is the same service call as loadQuestionsByType with SCHEDULED, but the result
            // goes to a separate state, so it never overwrites typedQuestions.
            val op = questionService.getQuestionsByType(QuestionType.SCHEDULED, AuthToken(null, 0L, 10, SortMode.ID, SortOrder.DESC))

            scheduledQuestionsState.value = ErrorFactory.fromResult(
                when (op) {
                    is Result.Success -> Result.Success(op.value)
                    is Result.Failure -> Result.Failure(ErrorMapper.toErrMessage(op.error))
                }
            )
        }

        fun loadAllQuestions() = screenModelScope.launch {
            // This calls getAllQuestions instead of the by-type lookup and stores the result in
            // questionsState.
            val op = questionService.getAllQuestions(AuthToken(null, 0L, 10, SortMode.ID, SortOrder.DESC))

            questionsState.value = ErrorFactory.fromResult(
                when (op) {
                    is Result.Success -> Result.Success(op.value)
                    is Result.Failure -> Result.Failure(ErrorMapper.toErrMessage(op.error))
                }
            )
        }

}
