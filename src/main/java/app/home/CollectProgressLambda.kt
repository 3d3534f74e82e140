/*
 * Collects AuthManager's session state into a ProgressMapCollector built from the given nodes,
 * suspending for as long as that collection runs.
 */
package app.home

import app.auth.AuthManager
import app.qa.QaStatisticsViewModel
import utils.Node
import utils.NodeData

internal class CollectProgressLambda(
    private val authManager: AuthManager,
    private val statisticsViewModel: QaStatisticsViewModel,
    private val items: List<Node<NodeData>>
) {

    suspend fun startSuspend() {
        val collector = ProgressMapCollector(statisticsViewModel, items)
        authManager.sessionState().collect(collector)
    }
}
