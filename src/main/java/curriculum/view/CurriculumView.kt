/*
 * Renders a curriculum as a tree of nodes inside a surface driven by a ChartModel, with an
 * optional header row above the tree. Curriculum fires onLoad once, then hands statefulSurface a
 * success view that receives the node list and a loading view. The success view passes that list
 * to loadCurriculum in a keyed effect and lays out, top to bottom: header row and divider,
 * headerContent, the TreeView and footerContent. The list style is held in remembered state,
 * seeded from the cache, and is read into the tree's CardDef on every recomposition.
 */
package curriculum.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import state.ChartModel
import cache.CacheResult
import cache.EmptyState
import cache.FoundState
import ui.dialogs.CardDef
import ui.dialogs.TreeStyle as ListStyle
import ui.dialogs.TextViews
import ui.dialogs.TreeView
import ui.dialogs.statefulSurface
import utils.Node
import utils.NodeData

/**
 * cardColors defaults to the theme's surface and onSurface colors, and the default is evaluated in
 * composition. A null icon makes the header's trailing button use the right arrow. onLayoutChanged
 * and onItemClick are passed unchanged to TreeView.
 */
@Composable
fun Curriculum(
    modifier: Modifier = Modifier,
    title: String = "Curriculum",
    state: ChartModel,
    cardColors: CardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface
    ),
    onLoad: () -> Unit = {},
    icon: ImageVector? = null,
    onTitleClick: () -> Unit = {},
    showHeader: Boolean = false,
    cache: CacheResult<ListStyle> = FoundState(ListStyle.LIST_STYLE),
    onLayoutChanged: (ListStyle) -> Unit,
    loadCurriculum: suspend (List<Any?>) -> Unit = {},
    onItemClick: (Any?) -> Unit,
    loadingView: @Composable () -> Unit,
    headerContent: @Composable ColumnScope.() -> Unit = {},
    footerContent: @Composable ColumnScope.() -> Unit = {}
) {
    // remember has no key, so cache is read only on first composition: EmptyState gives LIST_STYLE
    // and FoundState gives its stored value, for example FoundState(GRID_STYLE) starts in
    // GRID_STYLE. A different cache passed on a later recomposition is ignored while this call
    // stays in the composition.
    val listStyleState = remember {
        mutableStateOf(
            when (cache) {
                is EmptyState -> ListStyle.LIST_STYLE
                is FoundState -> cache.value
            }
        )
    }

    fun onLayoutClick(): Unit{
      // Only reads the current style; the selected style is left unchanged.
      when (listStyleState.value) {
            ListStyle.LIST_STYLE -> ListStyle.Companion
            ListStyle.GRID_STYLE -> ListStyle.Companion
        }
    }
    // Keyed on Unit, so onLoad runs once each time Curriculum enters the composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        onLoad()
    }
    statefulSurface<List<Node<NodeData>>>(
        state = state,
        successView = { list ->
            LaunchedEffect(loadCurriculum, list) {
                // The effect is keyed on both the function and the list. A new list instance, or a
                // different loadCurriculum reference, cancels the running call and starts a new
                // one with the current list.
                loadCurriculum(list)
            }

            Column(modifier = modifier.fillMaxWidth()) {
                // The header row and divider are drawn only when showHeader is true; passing false
                // hides them and leaves just the tree view.
                if (showHeader) {
                    // The whole header box is clickable, so a tap anywhere on the row runs the
                    // same handler as the trailing button.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .clickable {
                                onLayoutClick()
                            }
                    ) {
                        Row(
                            modifier = Modifier.align(Alignment.CenterStart),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.List,
                                contentDescription = title,
                                tint = MaterialTheme.colorScheme.primary
                            )
                            TextViews.WTitleText(
                                txt = title,
                                color = MaterialTheme.colorScheme.primary,
                                onClick = onTitleClick
                            )
                        }
                        // Aligned to CenterEnd while the icon-and-title row sits at CenterStart,
                        // so the two share one Box without a weight-based Row layout.
                        IconButton(
                            onClick = {
                                onLayoutClick()
                            },
                            modifier = Modifier.align(Alignment.CenterEnd)
                        ) {
                            // With a title of "Curriculum", the description reads "Show
                            // Curriculum".
                            Icon(
                                imageVector = icon ?: Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = "Show $title",
                                modifier = Modifier.height(18.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth().height(1.dp)
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                    )
                }
                // headerContent is drawn even when showHeader is false, so callers can supply
                // their own header in place of the built-in one.
                headerContent()
                // The CardDef is rebuilt from listStyleState.value on each recomposition, so any
                // write to that state changes the tree's layout.
                TreeView(
                    nodes = list,
                    colors = cardColors,
                    style = CardDef(listStyleState.value),
                    onLayoutChanged = onLayoutChanged,
                    onClick = onItemClick,
                )
                footerContent()
            }
        },
        loadingComposable = loadingView
    )
}
