/*
 * Launches the session-state collection for the given nodes as a new coroutine in the caller's
 * scope. invoke returns at once, and the work is cancelled along with that scope.
 */
package app.home

import app.auth.AuthManager
import app.qa.QaStatisticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.Node
import utils.NodeData

internal class LaunchCollectLambda(
    private val authManager: AuthManager,
    private val statisticsViewModel: QaStatisticsViewModel,
    private val items: List<Node<NodeData>>
) {

    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            CollectProgressLambda(authManager, statisticsViewModel, items).startSuspend()
        }
    }
}
