/*
 * Loads single questions, questionnaires and poll data through two data sources and exposes each
 * outcome in its own state flow. Each load launches in viewModelScope, writes a loading value
 * first and then the converted response. loadQuestions writes detailState, pollState and the base
 * class's state together. loadResult forwards to loadQuestion, so both write listState.
 * deletePollObservable clears pollState between screens.
 */
package app.qa

import app.display.LogTag
import app.display.debug
import errors.userFriendly
import state.ChartModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.social.posts.models.PostAnchor
import modules.common.features.social.qa.models.AnswerReq
import modules.common.features.social.qa.models.PollOption
import modules.common.features.social.qa.models.QuestionDetail
import modules.common.features.social.qa.models.QuestionResult
import modules.common.features.social.qa.models.QuestionnaireDetail
import modules.common.features.social.qa.models.QuestionnaireSingle
import qa.network.QaDataSource as QuestionService
import questionnaire.QuestionnaireDataSource
import cache.CacheResult
import app.resource.Resource
import arrow.core.None as Loading
import results.Result
import cache.toCacheResult
import viewmodel.BaseViewModel
import viewmodel.viewModelScope

class QuestionViewModel(
    private val questionService: QuestionService,
    private val questionnaireService: QuestionnaireDataSource,
) : BaseViewModel<ChartModel>(ChartModel.Idle) {
    /**
     * Starts at Loading (arrow's None under an alias), so collectors see loading before any call.
     * Only loadQuestions writes it afterwards.
     */
    private val detailState = MutableStateFlow<CacheResult<QuestionnaireSingle>>(Loading)
    val detailFlow = detailState.asStateFlow()

    /**
     * Only submitAnswer writes this. Loaded wraps the converted response, so a failed submit also
     * ends as Loaded, with the failure inside.
     */
    private val answerState = MutableStateFlow<ChartModel>(ChartModel.Idle)
    val answerFlow = answerState.asStateFlow()

    /**
     * loadQuestion and loadResult share this flow. When both are running, whichever coroutine
     * assigns last decides the value.
     */
    private val listState = MutableStateFlow<CacheResult<QuestionResult?>>(Loading)
    val listFlow = listState.asStateFlow()

    private val resultState = MutableStateFlow<CacheResult<QuestionnaireDetail>>(Loading)
    val resultFlow = resultState.asStateFlow()

    private val pollState = MutableStateFlow<Resource<QuestionnaireSingle>>(Resource.Unspecified)
    /** The questions loadQuestions gives, for the voting screen. */
    val poll = pollState.asStateFlow()

    /**
     * Returns poll to Unspecified, so the next collector does not see the previous Success or
     * Error.
     */
    fun deletePollObservable() {
        pollState.value = Resource.Unspecified
    }


    /**
     * The anchor carries the question's title and no image.
     */
    fun toPostAnchor(questionDetail: QuestionDetail): PostAnchor {
        return PostAnchor(
            questionDetail.title,
            "",
            questionDetail
        )
    }

    /**
     * Only the option titles are sent, gathered into a set. Options {A titled "Yes", B titled
     * "Yes"} therefore send {"Yes"} once.
     */
    fun submitAnswer(id: Long, choices: Set<PollOption>) = viewModelScope.launch {
        answerState.value = ChartModel.Loading
        val req = AnswerReq(choices.map { it.title }.toSet())
        val rsp = questionService.submitAnswer(id, req)
            .userFriendly()
        answerState.value = ChartModel.Loaded(rsp)
    }

    fun loadQuestionnaire(id: Long) = viewModelScope.launch {
        resultState.value = Loading
        val rsp = questionnaireService.fetchQuestionnaire(id)
            .userFriendly()
        resultState.value = rsp.toCacheResult()
    }

    fun loadQuestion(id: Long) = viewModelScope.launch {
        listState.value = Loading
        val result = questionService.getQuestion(id)
            .userFriendly()

        listState.value = result.toCacheResult()
    }


    /**
     * qualifiers holds only the language. With qId=null and query="abc", the call is
     * loadSingleQuestionnaireByKey("abc", {language}). With qId=7, a null result from
     * loadSingleQuestionnaire falls back to the same search/latest branch.
     */
    fun loadQuestions(
        qId: Long?,
        query: String?,
        isMyLabels: Boolean,
        language: String,
    ) = viewModelScope.launch {
        // The base state marks only progress. It returns to Idle at the end whether the load
        // succeeded or not, while detailState and pollState carry the outcome.
        state.value = ChartModel.Loading
        pollState.value = Resource.Loading
        val qualifiers = setOf(language)
        // Without an id, or when the id lookup yields nothing, fall back to search or the latest questions.
        val result = qId?.let { id ->
            questionnaireService.loadSingleQuestionnaire(id, qualifiers)
        } ?: if (query == null)
            questionnaireService.loadSingleQuestionnaires(qualifiers)
        else
            questionnaireService.loadSingleQuestionnaireByKey(query, qualifiers)

        val payload = result
            .userFriendly()

        // The value is read only after the isRight check. Logging each id with its answered flag
        // lets you follow how answer state changes between loads.
        if (payload.isRight()) {
            debug(
                LogTag.QUESTIONS,
                payload.getOrNull()!!.questionDetails
                    .map { it.id to it.completed }
                    .toString()
            )
        }

        detailState.value = payload.toCacheResult()
        // The left side becomes Resource.Error and the right side becomes Resource.Success,
        // mirroring the same payload that detailState got.
        pollState.value = payload.fold({ Resource.Error(it) }, { Resource.Success(it) })
        state.value = ChartModel.Idle
    }

    /** A question's result (its votes and the user's own choice), into listFlow. */
    fun loadResult(id: Long) = loadQuestion(id)

    /**
     * Same as toPostAnchor, under a shorter name.
     */
    fun toPost(questionDetail: QuestionDetail) = toPostAnchor(questionDetail)
}
