package ui.dialogs

import androidx.compose.runtime.Composable
import utils.Node

object TreeComposables {
    /**
     * Both lambdas render nothing for any node.
     */
    val nodeLambda: @Composable (Node) -> Unit = { it -> }
    val nodeItemLambda: @Composable (Node) -> Unit = { it -> }
}
