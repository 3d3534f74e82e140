/*
 * Screen model for a question form whose own state starts as UiState.Idle. It keeps the question
 * and file services, a loadFlow that stays empty (none) until a question result is set, and an
 * options map exposed read-only through optionsFlow.
 */
package app.qa

import arrow.core.Either
import arrow.core.Option
import arrow.core.none
import cafe.adriel.voyager.core.model.StateScreenModel
import common.state.UiState
import data.responses.ErrMessage
import files.FileService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import modules.common.features.social.qa.models.OptionReq
import modules.common.features.social.qa.models.QuestionBrief as QuesModel
import qa.network.QaDataSource as QuestionService

internal class QuestionFormViewModel(questionService: QuestionService, fileService: FileService) :
    StateScreenModel<UiState<Unit>>(UiState.Idle) {
  private val questionService = questionService

  private val fileService = fileService

  private val _loadFlow = MutableStateFlow<Option<Either<ErrMessage, QuesModel>>>(none())

  public val loadFlow: StateFlow<Option<Either<ErrMessage, QuesModel>>> = _loadFlow.asStateFlow()

  /**
   * Seeds two options built with null, an empty string, an empty set and the labels "Option 1" and
   * "Option 2". Each option's Boolean flag starts false.
   */
  private val _optionsFlow = MutableStateFlow(mapOf(Pair(
      OptionReq(null, "", emptySet(), "Option 1"),
      false), Pair(OptionReq(null, "", emptySet(),
      "Option 2"), false)))

  public val optionsFlow: StateFlow<Map<OptionReq, Boolean>> = _optionsFlow.asStateFlow()
}
