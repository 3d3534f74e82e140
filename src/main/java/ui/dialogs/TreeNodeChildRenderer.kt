package ui.dialogs

import androidx.compose.runtime.Composable
import c0.r_2
import g0.q0_2
import utils.Node

/**
 * Renders a child node one level deeper than [depth].
 */
internal fun treeNodeChildRenderer(
    depth: Int,
    nodeMap: Map<String, Node>,
    colors: r_2,
    expanded: Boolean,
    onExpandClick: (Node) -> Unit,
    onNodeClick: (Node) -> Unit,
    leadingContent: (@Composable (Node) -> Unit)?,
    trailingContent: (@Composable (Node) -> Unit)?,
    nodeStyleState: q0_2<NodeStyle>,
): @Composable (Node) -> Unit = { child ->
    val childDepth = depth + 1
    val cardDef = TreeViewComponents.getNodeStyleValue(nodeStyleState)
    TreeViewComponents.treeNodeView(
        node = child,
        depth = childDepth,
        nodeMap = nodeMap,
        colors = colors,
        expanded = expanded,
        cardDef = cardDef,
        onExpandClick = onExpandClick,
        onNodeClick = onNodeClick,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
    )
}
