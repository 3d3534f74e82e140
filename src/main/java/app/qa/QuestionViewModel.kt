package app.qa

import app.display.LogTag
import app.display.debug
import d7.userFriendly
import state.ChartModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.social.posts.models.PostAnchor
import modules.common.features.social.qa.models.AnswerReq
import modules.common.features.social.qa.models.PollOption
import modules.common.features.social.qa.models.QuestionDetail
import modules.common.features.social.qa.models.QuestionnaireSingle
import qa.network.QuestionService
import questionnaire.QuestionnaireDataSource
import cache.CacheResult
import r3.Loading
import results.Result
import r3.toCacheResult
import w3.BaseViewModel
import w3.viewModelScope

class QuestionViewModel(
    private val questionService: QuestionService,
    private val questionnaireService: QuestionnaireDataSource,
) : BaseViewModel(ChartModel.Idle) {
    private val detailState = MutableStateFlow<CacheResult<QuestionnaireSingle>>(Loading)
    val detailFlow = detailState.asStateFlow()

    private val answerState = MutableStateFlow<ChartModel<QuestionDetail>>(ChartModel.Idle)
    val answerFlow = answerState.asStateFlow()

    private val listState = MutableStateFlow<CacheResult<List<QuestionDetail>>>(Loading)
    val listFlow = listState.asStateFlow()

    private val resultState = MutableStateFlow<CacheResult<QuestionnaireSingle>>(Loading)
    val resultFlow = resultState.asStateFlow()


    /**
     * A null title becomes an empty string, so the anchor always has a non-null title.
     */
    fun toPostAnchor(questionDetail: QuestionDetail): PostAnchor {
        return PostAnchor(
            questionDetail.postId,
            questionDetail.content.title ?: "",
            questionDetail
        )
    }

    /**
     * The answer flow goes through Loading and then Loaded, and it holds the service outcome
     * whether that is success or failure.
     */
    fun submitAnswer(id: Long, choices: Set<PollOption>) = viewModelScope.launch {
        answerState.value = ChartModel.Loading
        // Options are sent by title only, and mapping into a set collapses options that share a
        // title into one entry.
        val req = AnswerReq(choices.map { it.title }.toSet())
        val rsp = questionService.submitAnswer(id, req)
            .map { userFriendly(it) }
        answerState.value = ChartModel.Loaded(rsp)
    }

    fun loadQuestionnaire(id: Long) = viewModelScope.launch {
        resultState.value = Loading
        val rsp = questionnaireService.getQuestionnaire(id)
            .map { userFriendly(it) }
        // This publishes to resultFlow, which is separate from detailFlow even though both carry a
        // QuestionnaireSingle.
        resultState.value = rsp.toCacheResult()
    }

    fun loadQuestion(id: Long) = viewModelScope.launch {
        listState.value = Loading
        val result = questionService.getQuestion(id)
            .map { userFriendly(it) }

        // listFlow starts out as Loading and stays that way until the first call to loadQuestion
        // finishes.
        listState.value = result.toCacheResult()
    }


    fun loadQuestions(
        qId: Long?,
        query: String?,
        isMyLabels: Boolean,
        language: String,
    ) = viewModelScope.launch {
        state.value = ChartModel.Loading
        val qualifiers = setOf(language)
        // Without an id, or when the id lookup yields nothing, fall back to search or the latest questions.
        val result = qId?.let { id ->
            questionnaireService.getQuestionsById(id, qualifiers)
        } ?: if (query == null)
            questionnaireService.getLatestQuestions(qualifiers)
        else
            questionnaireService.searchQuestions(query, qualifiers)

        val payload = result
            .map { userFriendly(it) }

        // The cast only runs after the isSuccess check. Logging each id with its answered flag
        // lets you follow how answer state changes between loads.
        if (payload.isSuccess) {
            debug(
                LogTag.QUESTIONS,
                (payload as Result.Success).value.questionDetails
                    .map { it.id to it.isAnswered }
                    .toString()
            )
        }

        // The base state goes back to Idle after detailFlow is set, so it never carries the result
        // and acts purely as a busy indicator.
        detailState.value = payload.toCacheResult()
        state.value = ChartModel.Idle
    }
}
