/*
 * Holds two composable lambdas for tree nodes, each of which renders nothing.
 */
package ui.dialogs

import androidx.compose.runtime.Composable
import utils.Node
import utils.NodeData

object TreeComposables {
    val nodeLambda: @Composable (Node<NodeData>) -> Unit = { it -> }
    val nodeItemLambda: @Composable (Node<NodeData>) -> Unit = { it -> }
}
