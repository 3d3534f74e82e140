/*
 * Draws a roadmap card: a header row with the icon, a clickable title, a list/grid toggle and the
 * caller's action, then a body picked from the ChartModel state, then the footer. The layout style
 * is local state seeded from viewStyle. Every change to it, from the header button or from
 * TreeView, goes through one lambda that updates the state and reports the change to the caller. A
 * loaded Right result is cast to a node list, passed to onTreeLoaded and drawn as a TreeView. A
 * Left shows its message with a Retry button.
 */
package lessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import arrow.core.Either
import data.responses.ErrMessage
import results.Result
import state.ChartModel
import ui.ViewStyle
import ui.dialogs.CardDef
import ui.dialogs.TreeStyle
import ui.dialogs.TreeView
import utils.Node
import utils.NodeData

/**
 * The home card of the learning roadmap: [title] (a tap runs [onTitleClick]), a list/grid toggle
 * that reports the new style to [onLayoutChanged], and the label tree in [state] as a tree whose
 * nodes go to [onNodeSelected]; a failed load offers Retry ([onRefresh]). [onLoad] runs on entry,
 * [onTreeLoaded] with each loaded tree; a [isCompact] card starts with its roots collapsed.
 * [iconBackgroundView] fills TreeView's slot of that name, drawn in each node's row.
 */
@Composable
fun RoadmapCard(
    modifier: Modifier = Modifier,
    title: String,
    state: ChartModel,
    onRefresh: () -> Unit,
    icon: ImageVector,
    onTitleClick: () -> Unit,
    isCompact: Boolean,
    viewStyle: Result<ViewStyle>,
    onLayoutChanged: (ViewStyle) -> Unit,
    onLoad: () -> Unit,
    onNodeSelected: (Node<NodeData>) -> Unit,
    action: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    iconBackgroundView: @Composable (Node<NodeData>) -> Unit = {},
    onTreeLoaded: suspend (List<Node<NodeData>>) -> Unit = {},
) {
    // Keyed on Unit, so onLoad runs once when the card enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) { onLoad() }
    // Keyed on viewStyle, so a new viewStyle value resets the local choice. Anything other than
    // Success falls back to LIST_STYLE, for example a failed or pending preference.
    var style by remember(viewStyle) {
        mutableStateOf((viewStyle as? Result.Success)?.value ?: ViewStyle.LIST_STYLE)
    }
    // This is the one path for style changes, so the header toggle and TreeView's own layout
    // switch stay in step and both notify the caller.
    val changeStyle = { next: ViewStyle ->
        style = next
        onLayoutChanged(next)
    }
    Card(modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null)
            Text(title, Modifier.padding(start = 8.dp).clickable(onClick = onTitleClick))
            Spacer(Modifier.weight(1f))
            // Flips between the two styles, for example LIST_STYLE to GRID_STYLE and back.
            IconButton(onClick = {
                changeStyle(if (style == ViewStyle.LIST_STYLE) ViewStyle.GRID_STYLE else ViewStyle.LIST_STYLE)
            }) {
                // The icon shows the style a tap will switch to, so the grid icon appears while
                // the list is shown.
                if (style == ViewStyle.LIST_STYLE) Icon(Icons.Default.GridView, contentDescription = "Grid view")
                else Icon(Icons.AutoMirrored.Filled.List, contentDescription = "List view")
            }
            action()
        }
        when (state) {
            is ChartModel.Loaded<*> -> when (val result = state.result) {
                is Either.Right -> {
                    // Loaded is matched with a star projection, so the element type is restored
                    // here by a cast that is not checked at runtime.
                    @Suppress("UNCHECKED_CAST")
                    val nodes = result.value as List<Node<NodeData>>
                    // Keyed on nodes, so onTreeLoaded runs again whenever a different list
                    // arrives. It is cancelled if the card leaves composition.
                    LaunchedEffect(nodes) { onTreeLoaded(nodes) }
                    // The styles are mapped by constant name through valueOf, so ViewStyle and
                    // TreeStyle must share constant names or valueOf throws
                    // IllegalArgumentException. A compact card passes isExpanded false, so its
                    // roots start collapsed.
                    TreeView(
                        nodes = nodes,
                        style = CardDef(layout = TreeStyle.valueOf(style.name)),
                        onLayoutChanged = { changeStyle(ViewStyle.valueOf(it.name)) },
                        onClick = onNodeSelected,
                        isExpanded = !isCompact,
                        iconBackgroundView = iconBackgroundView,
                    )
                }
                is Either.Left -> Column(Modifier.padding(8.dp)) {
                    Text(result.value.message)
                    TextButton(onClick = onRefresh) { Text("Retry") }
                }
            }
            // Empty and Idle draw nothing between the header and the footer.
            ChartModel.Empty, ChartModel.Idle -> Unit
            // align is available because the Card content is a ColumnScope, which centres the
            // spinner horizontally.
            ChartModel.Loading -> CircularProgressIndicator(Modifier.padding(8.dp).align(Alignment.CenterHorizontally))
        }
        // The footer is drawn in every state, after whatever body was chosen.
        footer()
    }
}
