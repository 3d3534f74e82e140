/*
 * Passes the collected stats resource to ResourceContent together with a loading composable and a
 * content lambda. That lambda hands the progress map to ProgressBarItem for this node.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.qa.QaStatisticsViewModel
import app.ui.ResourceContent
import utils.Node
import utils.NodeData

internal class NodeCardItem(
    private val statisticsViewModel: QaStatisticsViewModel
) {

    @Composable
    fun drawNode(node: Node<NodeData>) {
        ResourceContent(
            resource = statisticsViewModel.statsFlow.collectAsState().value,
            loading = HomeComposables.progressLoading,
            content = { progressData -> ProgressBarItem(node).drawProgress(progressData) }
        )
    }
}
