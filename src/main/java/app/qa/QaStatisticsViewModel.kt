/*
 * Loads progress figures from the statistics service and publishes them through two read-only
 * state flows. A single label's result goes to labelsFlow, wrapped in a Loading then Loaded state.
 * A batch of labels goes to statsFlow as one map keyed by the caller's keys. Service errors become
 * ErrMessage before publishing, and resetStats overwrites the batch result without a network call.
 */
package app.qa

import arrow.core.Either
import arrow.core.Option
import arrow.core.none
import arrow.core.raise.either
import arrow.core.right
import arrow.core.some
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import errors.toErrMessage
import common.state.UiState
import data.responses.ErrMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.social.qa.models.UserFentaTix
import qa.defaults.defaultStat
import qa.statistics.QaStatisticsApi

internal class QaStatisticsViewModel(qaStatisticsService: QaStatisticsApi) : ScreenModel {
  private val statisticsService = qaStatisticsService

  /**
   * Starts as Loaded with defaultStat() so the screen has a value before any fetch.
   */
  private val _labelsFlow = MutableStateFlow<UiState<Either<ErrMessage, UserFentaTix>>>(
      UiState.Loaded(defaultStat().right()))

  public val labelsFlow: StateFlow<UiState<Either<ErrMessage, UserFentaTix>>> =
      _labelsFlow.asStateFlow()

  private val _statsFlow =
      MutableStateFlow<Option<Either<ErrMessage, Map<String, UserFentaTix>>>>(none())

  public val statsFlow: StateFlow<Option<Either<ErrMessage, Map<String, UserFentaTix>>>> =
      _statsFlow.asStateFlow()

  public fun loadLabel(labelCode: String): Job = screenModelScope.launch {
    _labelsFlow.value = UiState.Loading
    val res = statisticsService.fetchProgress(labelCode)
    _labelsFlow.value = UiState.Loaded(res.mapLeft { it.toErrMessage() })
  }

  public fun loadLabels(labels: Map<String, String>): Job = screenModelScope.launch {
    // Fetches run one after another in this coroutine, and every label is fetched even when an
    // earlier one failed.
    val statsResults = labels.entries.map { (key, label) ->
        statisticsService.fetchProgress(label).map { key to it }
    }
    // The first failed label turns the whole result into its error
    val combined = either { statsResults.bindAll() }.map { it.toMap() }
    _statsFlow.value = combined.mapLeft { it.toErrMessage() }.some()
  }

  public fun resetStats(labels: Map<String, String>) {
    // Keeps the caller's keys but replaces every value with defaultStat().
    _statsFlow.value = labels.mapValues { defaultStat() }.right().some()
  }
}
