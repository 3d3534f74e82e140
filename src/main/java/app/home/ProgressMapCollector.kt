/*
 * On each successful session-state emission, builds a map from every node's id to itself and
 * passes it to the statistics view model's loadLabels. Any other value is ignored.
 */
package app.home

import app.qa.QaStatisticsViewModel
import app.resource.Resource
import app.resource.ResourceSuccess
import kotlinx.coroutines.flow.FlowCollector
import utils.Node
import utils.NodeData

internal class ProgressMapCollector(
    private val statisticsViewModel: QaStatisticsViewModel,
    private val items: List<Node<NodeData>>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        // The cast below throws ClassCastException if isSuccess is ever true for a type other than
        // ResourceSuccess.
        if (value.isSuccess()) {
            val result = (value as ResourceSuccess<*>).data
            val map = items.associate { node ->
                val data = node.data
                // A node with id "q1" adds "q1" to "q1". With duplicate ids, associate keeps only
                // the last entry.
                data.id to data.id
            }
            statisticsViewModel.loadLabels(map)
        }
    }
}
