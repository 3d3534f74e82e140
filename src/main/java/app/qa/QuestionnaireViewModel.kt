/*
 * A screen model that loads questionnaire lists, label-scoped questionnaire briefs and
 * questionnaire results into separate flows, each set to Loading and then to Loaded with the
 * converted response. loadLabelQuestions works in two steps: it resolves a label code through
 * LabelService, then queries briefs by the label's id. The public aliases questionnaires and
 * generatedExams point at questionnaireFlow and validationFlow. The no-argument loadQuestionnaires
 * writes labelsState, while its overload writes questionnaireState.
 */
package app.qa

import app.labels.LabelService
import auth.AuthToken
import query.SortMode as SortField
import query.SortOrder
import errors.userFriendly
import state.ChartModel
import arrow.core.Either
import arrow.core.none
import arrow.core.some
import cache.CacheResult
import data.responses.ErrMessage
import modules.common.features.social.qa.models.QuestionnaireResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.labels.models.LabelBrief
import modules.common.features.social.qa.models.QuestionDetail
import modules.common.features.social.qa.models.QuestionnaireSingle
import modules.common.features.social.qa.models.ValidationResult
import questionnaire.QuestionnaireDataSource
import results.Result
import results.ResultFactory.success
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope as viewModelScope

class QuestionnaireViewModel(
    private val questionnaireService: QuestionnaireDataSource,
    private val labelService: LabelService,
) : ScreenModel {
    private val questionnaireState = MutableStateFlow<ChartModel>(
        ChartModel.Idle
    )
    val questionnaireFlow = questionnaireState.asStateFlow()

    private val labelsState = MutableStateFlow<ChartModel>(ChartModel.Idle)
    val labelsFlow = labelsState.asStateFlow()


    private val validationState = MutableStateFlow<ChartModel>(ChartModel.Idle)
    val validationFlow = validationState.asStateFlow()


    private var validationResultState = MutableStateFlow<Result<ValidationResult>>(
        success(ValidationResult(false,"",""))
    )

    private val validationResultFlow = validationResultState.asStateFlow()




    /**
     * A null search sets both boolean flags to true. The token's first three arguments are search
     * (null here), offset 0 and page size 10, sorted by ID descending.
     */
    fun loadLabelQuestions(search: String?, labelCode: String) = viewModelScope.launch {
        validationState.value = ChartModel.Loading
        val lbl = labelService.fetchLabel(labelCode)
        // The state returns to Idle when the label lookup fails.
        if (!lbl.isSuccess) { validationState.value = ChartModel.Idle; return@launch }
        // The cast can't fail here, because the isSuccess check above has already returned on
        // failure.
        val brief: LabelBrief = (lbl as Result.Success).value
        val rsp = questionnaireService.loadQuestionnaireBrief(
            search == null,
            search == null,
            brief.id,
            search,
            AuthToken(null, 0L, 10, SortField.ID, SortOrder.DESC)
        ).userFriendly()
        // A failed brief query still ends as Loaded, with the failure inside. Only a failed label
        // lookup returns the state to Idle.
        validationState.value = ChartModel.Loaded(rsp)

    }


    fun loadQuestionnaires() = viewModelScope.launch {
        labelsState.value = ChartModel.Loading
        val rsp = questionnaireService.loadLastInteractedPage()
            .userFriendly()
        labelsState.value = ChartModel.Loaded(rsp)
    }

    fun loadQuestionnairesPage(
        isRegistered: Boolean = true,
        search: String? = null,
        id: Long,
        offset: Long = 0,
        pageSize: Int = 12
    ) = viewModelScope.launch {
        questionnaireState.value = ChartModel.Loading
        // Only the sort order is named here (ascending). The sort field is left to AuthToken's
        // default.
        val req = AuthToken(
            search,
            offset,
            pageSize,
            order = SortOrder.ASC
        )
        val rsp = questionnaireService.loadQuestionnaireBrief(isRegistered, categoryId = id, token = req)
            .userFriendly()
        questionnaireState.value = ChartModel.Loaded(rsp)
    }

    /** The page of questionnaires that loadQuestionnaires loads. */
    val questionnaires = questionnaireFlow

    /** The user's generated exams that loadGeneratedExams loads. */
    val generatedExams = validationFlow

    /**
     * The parameters are renamed and forwarded: query becomes search, labelId becomes id, and page
     * becomes offset. isRegistered keeps its default of true.
     */
    fun loadQuestionnaires(query: String? = null, labelId: Long, page: Long = 0, pageSize: Int = 12) =
        loadQuestionnairesPage(search = query, id = labelId, offset = page, pageSize = pageSize)

    /** The exams generated for [userId], kept under the label titled [title]. */
    fun loadGeneratedExams(userId: String?, title: String) = loadLabelQuestions(userId, title)

    /**
     * Empty (none) means loading or not yet requested. Some holds the finished Either, so
     * collectors can tell "no result yet" apart from an error.
     */
    private val resultState = MutableStateFlow<CacheResult<Either<ErrMessage, QuestionnaireResult>>>(none())

    /** The result of a questionnaire (every question's votes and the user's own answers) that loadResult loads. */
    val result = resultState.asStateFlow()

    fun loadResult(questionnaireId: Long) = viewModelScope.launch {
        // The value is reset to none first, so a collector never keeps showing the previous
        // questionnaire's result while the new one loads.
        resultState.value = none()
        resultState.value = questionnaireService.loadResult(questionnaireId).userFriendly().some()
    }
}
