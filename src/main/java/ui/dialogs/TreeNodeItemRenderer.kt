package ui.dialogs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import c0.r_2
import g0.q0_2
import utils.Node

/**
 * List item that renders the child of [parent] at the given index one level deeper, always expanded,
 * followed by a spacer.
 */
internal fun treeNodeItemRenderer(
    parent: Node,
    depth: Int,
    nodeMap: Map<String, Node>,
    colors: r_2,
    onExpandClick: (Node) -> Unit,
    onNodeClick: (Node) -> Unit,
    leadingContent: (@Composable (Node) -> Unit)?,
    trailingContent: (@Composable (Node) -> Unit)?,
    nodeStyleState: q0_2<NodeStyle>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val child = parent.children[index]
    val childDepth = depth + 1
    val cardDef = TreeViewComponents.getNodeStyleValue(nodeStyleState)
    TreeViewComponents.treeNodeView(
        node = child,
        depth = childDepth,
        nodeMap = nodeMap,
        colors = colors,
        expanded = true,
        cardDef = cardDef,
        onExpandClick = onExpandClick,
        onNodeClick = onNodeClick,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
    )
    Spacer(modifier = Modifier.height(16.dp))
}
