/*
 * Streams a user's live update events into a state flow the UI observes. subscribe launches a
 * collection in the screen model's scope inside authRepository.withAuth, and each event replaces
 * the last in updatesState. Callers keep the returned Job to stop it. Until the first event
 * arrives, updates holds null.
 */
package viewmodels

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.social.qa.models.UpdateEvent
import network.realtime.AuthRepository
import network.realtime.fetchFlow
import network.routes.LeaderboardRoutes
import network.routes.baseUrl
import oauth.OAuthConfig

/** The live points badge: the latest update published on the signed-in user's topic. */
class LeaderboardSocketViewModel(authFlow: OAuthConfig) : ScreenModel {

    private val authRepository = AuthRepository(authFlow, baseUrl())

    private val updatesState = MutableStateFlow<UpdateEvent?>(null)
    val updates: StateFlow<UpdateEvent?> = updatesState.asStateFlow()

    /** Collects [userId]'s updates until the returned job is cancelled. */
    fun subscribe(userId: String): Job = screenModelScope.launch {
        authRepository.withAuth {
            // Only the latest event is kept: earlier ones are overwritten, not queued.
            fetchFlow<UpdateEvent>(url = LeaderboardRoutes.updates(userId)).collect { updatesState.value = it }
        }
    }

    override fun onDispose() {
        super.onDispose()
        screenModelScope.launch { authRepository.collectAuth() }
    }
}
