/*
 * Holds label screen state in StateFlows that coroutines launched in screenModelScope fill from
 * labelService, and exposes read-only views of them. Construction starts loading the learning-path
 * tree. load, loadLabelsByCode and loadChildLabels fetch sub-label pages with a fixed AuthToken
 * sorted SERIAL, ASC. create and createLabel are meant to be called in that order, with
 * createDialog carrying the callback between them. refresh and loadChildLabels cancel their own
 * earlier jobs, so a newer request replaces an older one.
 */
package modules.labels.viewmodel

import arrow.core.Either
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import errors.ErrorMapper
import errors.userFriendly
import cache.CacheResult
import config.AppConfig
import data.Page
import data.responses.ErrMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.labels.models.LabelBrief
import auth.AuthToken
import query.SortMode
import query.SortOrder
import app.labels.LabelService
import results.Result
import state.ChartModel

class LabelVM(
    private val labelService: LabelService
) : ScreenModel {

    private val parentLabelState = MutableStateFlow<ChartModel>(ChartModel.Idle)
    val parentLabels = parentLabelState.asStateFlow()
    private val labelListState = MutableStateFlow<ChartModel>(ChartModel.Idle)
    val labelList = labelListState.asStateFlow()
    private val labelCodeState = MutableStateFlow<ChartModel>(ChartModel.Idle)
    private val labelCode = labelCodeState.asStateFlow()
    private val labelAddState = MutableStateFlow<ChartModel>(ChartModel.Idle)
    private val labelAdd = labelAddState.asStateFlow()
    private val briefState = MutableStateFlow<Option<LabelBrief>>(none())
    val brief = briefState.asStateFlow()
    private val briefRefreshState = MutableStateFlow<Option<LabelBrief>>(none())
    private val briefRefresh = briefRefreshState.asStateFlow()
    private val uiStateFlow = MutableStateFlow<ChartModel>(ChartModel.Idle)
    /** The learning path: the tree of the label last asked for, the app's learning label first. */
    val uiState = uiStateFlow.asStateFlow()
    /**
     * Starts as a Failure holding null, so selectedLabel reads as a failure until load has run.
     */
    private val selectedLabelState = MutableStateFlow<Result<LabelBrief>>(Result.Failure(null))
    val selectedLabel = selectedLabelState.asStateFlow()
    /**
     * none means no page yet; load sets it back to none before fetching, so an old page is not
     * shown while a new one loads.
     */
    private val labelsState = MutableStateFlow<CacheResult<Either<ErrMessage, Page<LabelBrief>>>>(none())
    val labelsFlow = labelsState.asStateFlow()
    /**
     * These hold the last launched jobs so that the next call can cancel them.
     */
    private var refreshJob: Job? = null
    private var childListJob: Job? = null
    private var childBriefJob: Job? = null

    /**
     * uiState begins loading as soon as the model is built, with no call from the screen.
     */
    init {
        refresh(AppConfig.settings.learningLabel)
    }

    /** Loads the tree of the label with [code] into uiState (its offline copy without a network). */
    fun refresh(code: String): Job {
        // Cancelling the earlier job keeps a slow older tree from overwriting a newer one in
        // uiState.
        refreshJob?.cancel()
        return screenModelScope.launch {
            uiStateFlow.value = ChartModel.Loading
            uiStateFlow.value = ChartModel.Loaded(labelService.getLabelTree(code).userFriendly())
        }.also { refreshJob = it }
    }

    /** Loads the label with [code] into selectedLabel and its sub-labels into labelsFlow. */
    fun load(code: String): Job = screenModelScope.launch {
        labelsState.value = none()
        // The two fetches run one after the other, so selectedLabel is set before the sub-label
        // page is requested.
        selectedLabelState.value = labelService.fetchLabel(code)
        labelsState.value = labelService.getLabel(code, AuthToken(null, 0L, 100, SortMode.SERIAL, SortOrder.ASC)).userFriendly().some()
    }

    /** The open create-label dialog: its title and what gets the new label's id; null while closed. */
    val createDialog = MutableStateFlow<Pair<String, (Long) -> Unit>?>(null)

    /** Opens the create-label dialog titled [title]; the label it creates goes to [then]. */
    fun create(title: String, then: (Long) -> Unit) {
        createDialog.value = title to then
    }

    /** Closes the open dialog and creates a label named [name] on the server for it; a failure is dropped. */
    fun createLabel(name: String): Job = screenModelScope.launch {
        // Reads the callback before clearing the dialog; with no dialog open, nothing is created.
        val then = createDialog.value?.second ?: return@launch
        createDialog.value = null
        labelService.createLabel(name).onRight { then(it.id) }
    }

    fun loadLabelsByCode(code: String, then: (List<LabelBrief>) -> Unit = {}): Job = screenModelScope.launch {
        labelListState.value = ChartModel.Loading
        val res = labelService.getLabel(code, AuthToken(null, 0L, 100, SortMode.SERIAL, SortOrder.ASC)).map { it.content }
        // then runs only on success, and it runs before labelList leaves Loading.
        res.onRight(then)
        // The Result is turned into an Either whose Left is the ErrorMapper message, so
        // ChartModel.Loaded holds the same shape on success and failure.
        val mapped = when (res) {
            is Result.Success -> Either.Right(res.value)
            is Result.Failure -> Either.Left(ErrorMapper.toMessage(res.value))
        }

        labelListState.value= ChartModel.Loaded<List<LabelBrief>>(mapped)
    }

    fun fetchLabelByCode(code:String,then: (Long) -> Unit): Job =screenModelScope.launch {
        // Only the fetched label's id reaches then; a failed fetch calls nothing.
        labelService.fetchLabel(code).onRight { then(it.id) }
    }

    fun loadChildLabels(
        parentCode: String,
        token: String? = null
    ): Job  {
        // Cancels both earlier jobs so that results for a previous parent cannot land after this
        // one's.
        childListJob?.cancel()
        childBriefJob?.cancel()
        // The list and the brief load in two concurrent coroutines, into parentLabels and brief.
        val workerJob = screenModelScope.launch {
            parentLabelState.value = ChartModel.Loading
            val res = labelService.getLabel(parentCode, AuthToken(token, 0L, 100, SortMode.SERIAL, SortOrder.ASC)).map { it.content }
            val mapped = when (res) {
                is Result.Success -> Either.Right(res.value)
                is Result.Failure -> Either.Left(ErrorMapper.toMessage(res.value))
            }
            parentLabelState.value = ChartModel.Loaded<List<LabelBrief>>(mapped)
        }
        childBriefJob = screenModelScope.launch {
            // On failure brief is cleared to none, so the previous parent's brief is not kept.
            labelService.getParentLabel(parentCode).fold(
                { briefState.value = none() },
                { br -> briefState.value = br.some() }
            )
        }
        childListJob = workerJob
        // Only the list job is returned, so joining it does not wait for the brief.
        return workerJob
    }
}
