package app.home

import app.auth.AuthManager
import app.auth.Authentication
import app.qa.QaStatisticsViewModel
import kotlinx.coroutines.coroutineScope
import utils.Node
import utils.NodeData

internal class ProgressMapLambda(
    private val authManager: AuthManager,
    private val statisticsViewModel: QaStatisticsViewModel,
    private val authentication: Authentication
) {

    suspend fun collectList(items: List<Node<NodeData>>) {
        // Signed-out users get every node at zero (the default stat); signed-in users rely on the
        // session collector below.
        if (!authentication.isAuthenticated()) {
            val map = items.associate { node ->
                val data = node.data
                data.id to data.id
            }
            statisticsViewModel.resetStats(map)
        }
        // coroutineScope suspends until the launched collection finishes, which lasts as long as
        // the session flow keeps emitting.
        coroutineScope {
            LaunchCollectLambda(authManager, statisticsViewModel, items).invoke(this)
        }
    }
}
