/*
 * Fetches two kinds of live messages through an AuthRepository built from the OAuth config and
 * base URL. The latest value of each is exposed as a nullable state flow. Each load launches a
 * coroutine that runs fetchFlow inside withAuth and writes every emitted item into its flow.
 * Voted-message loading keeps its job in pendingJob so clearVote can stop it, while
 * generic-message jobs are returned to the caller.
 */
package app.qa

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.social.qa.models.GenericMessage
import modules.common.features.social.qa.models.VotedMessage
import network.realtime.AuthRepository
import oauth.OAuthConfig
import network.realtime.fetchFlow
import network.routes.QaRoutes
import network.routes.baseUrl

class VotingViewModel(authFlow: OAuthConfig) : ScreenModel {
  private val authFlow = authFlow

  private val authRepository = AuthRepository(authFlow, baseUrl())

  /**
   * Null means nothing has arrived yet or clearVote has reset it.
   */
  private val _votedMessageFlow = MutableStateFlow<VotedMessage?>(null)

  public val votedMessageFlow: StateFlow<VotedMessage?> = _votedMessageFlow.asStateFlow()

  private val _genericMessageFlow = MutableStateFlow<GenericMessage?>(null)

  public val genericMessageFlow: StateFlow<GenericMessage?> = _genericMessageFlow.asStateFlow()

  private var pendingJob: Job? = null

  override fun onDispose() {
    super.onDispose()
    screenModelScope.launch {
        authRepository.collectAuth()
    }
  }

  public fun loadVotedMessage(id: Long) {
    // Only this job is kept, so clearVote can cancel it; a second call cancels the earlier job
    // before replacing the reference.
    pendingJob?.cancel()
    pendingJob = screenModelScope.launch {
        authRepository.withAuth {
            fetchFlow<VotedMessage>(url = QaRoutes.votedMessage(id)).collect { _votedMessageFlow.value = it }
        }
    }
  }

  /**
   * Repeated calls run side by side and all write to the same flow. Only the returned Job can stop
   * them.
   */
  public fun loadGenericMessage(id: Long): Job = screenModelScope.launch {
    authRepository.withAuth {
        fetchFlow<GenericMessage>(url = QaRoutes.genericMessage(id)).collect { _genericMessageFlow.value =
            it }
    }
  }

  /** Joins the poll's live channel again: its voted message. */
  public fun join(parentId: Long?, pollId: Long, sortOrder: Long) = loadVotedMessage(pollId)

  public fun clearVote() {
    // Cancelling first keeps a running collector from writing a message back after the reset.
    pendingJob?.cancel()
    _votedMessageFlow.value = null
  }
}
