/*
 * Renders a list of NodeData trees as nested cards: TreeView hands each root to TreeNodeView,
 * which draws one node and, while it is open, calls itself for each child one level deeper.
 * Expansion is held in two places, a map from node id to open flag created once in TreeView and
 * shared by every level, and a per-node remembered flag seeded from that map; NodeCardWide's arrow
 * writes both. Each node's look depends on its children: a parent whose children all pass isLeaf
 * and carry an imageUrl gets a SectionTitleView header and shows those children as image cards
 * through NodeCard, and any other node gets a NodeCardWide row. The layout chosen in a section
 * header is kept per node, handed down to its children and reported through onLayoutChanged.
 */
package ui.dialogs

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.display.parseHexColorOr
import app.display.HorizontalSpacer
import app.display.SectionDimens
import app.display.VerticalSpacer
import app.display.isEmpty as isLeaf
import ui.dialogs.SubtitleX as SubtitleText
import components.TitleText
import ui.dialogs.GridView as VerticalGrid
import ui.dialogs.ImageLoader as RemoteImage
import containers.ContentContainer
import containers.ExpandedContainer
import utils.Node
import utils.NodeData

/**
 * Draws each root at level 0, with a spacer above and a 2-unit spacer below, and passes the same
 * callbacks and the same expansion map to every TreeNodeView.
 */
@Composable
fun TreeView(
    nodes: List<Node<NodeData>>,
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface
    ),
    style: CardDef = CardDef(),
    onLayoutChanged: (TreeStyle) -> Unit,
    onClick: (Node<NodeData>) -> Unit = {},
    isExpanded: Boolean = false,
    iconBackgroundView: @Composable (Node<NodeData>) -> Unit = {},
    flagView: @Composable (Node<NodeData>) -> Unit = {}
) {
    // One map instance survives recompositions and is shared by all levels, so an id's flag
    // outlives the TreeNodeView that wrote it.
    val currentState = remember { mutableStateMapOf<Long, Boolean>() }

    // Initialize expanded state if needed
    if (isExpanded) {
        // Runs on every recomposition while isExpanded is true and marks only the root ids, so
        // deeper nodes start closed unless their own entry is already true. TreeNodeView reads the
        // map only when it first remembers its flag, so this opens roots composed after the flag
        // is set, not roots already on screen.
        nodes.forEach { currentState[it.id] = true }
    }

    ContentContainer {
        Column(modifier = modifier) {
            nodes.forEach { node ->
                VerticalSpacer()
                // Level 0 gives no indentation in NodeCardWide; each nested call adds one.
                TreeNodeView(
                    node = node,
                    level = 0,
                    expandedState = currentState,
                    colors = colors,
                    style = style,
                    onLayoutChanged = onLayoutChanged,
                    onClick = onClick,
                    iconBackgroundView = iconBackgroundView,
                    flagView = flagView
                )
                VerticalSpacer(2)
            }
        }
    }
}

/**
 * Draws one node, then its children while open. When isExpanded is true the node is drawn as a
 * single image card; otherwise it becomes a section header or a wide row, depending on its
 * children.
 */
@Composable
fun TreeNodeView(
    node: Node<NodeData>,
    level: Int,
    expandedState: MutableMap<Long, Boolean>,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface
    ),
    isExpanded: Boolean = false,
    style: CardDef = CardDef(),
    onLayoutChanged: (TreeStyle) -> Unit,
    onClick: (Node<NodeData>) -> Unit,
    iconBackgroundView: @Composable (Node<NodeData>) -> Unit,
    flagView: @Composable (Node<NodeData>) -> Unit
) {
    // True when every child is a leaf that carries an image
    val hasOnlyImageLeaves = node.children.isNotEmpty() &&
        node.children.all { it.isLeaf() && it.data.imageUrl != null }

    // Seeded once from the shared map, with a missing id counted as closed. After that only
    // onExpandChange from NodeCardWide changes it, so later map writes from TreeView do not reach
    // a node already composed.
    var isExpandedState by remember { mutableStateOf(expandedState[node.id] ?: false) }
    // Taken from style on first composition and then changed only by the header's layout toggle,
    // so a layout choice stays with this node and is passed to its children as their style.
    var cardStyle by remember { mutableStateOf(style) }

    // Card mode draws no header and no expand control, only the image card in this node's current
    // layout and size.
    if (isExpanded) {
        NodeCard(
            style = cardStyle.layout,
            node = node,
            size = cardStyle.size,
            onClick = { onClick(node) }
        )
    } else {
        // SectionTitleView has no expand button, so a node on this branch shows its children only
        // if its id was already true in the map when its flag was seeded, for example a root while
        // TreeView's isExpanded was set.
        if (hasOnlyImageLeaves) {
            // The layout toggle updates this node's cardStyle first, which recomposes its children
            // with the new layout, and then reports the new value to the caller.
            SectionTitleView(
                node = node,
                onClick = { onClick(node) },
                style = cardStyle.layout,
                onLayoutIconClick = {
                    cardStyle = cardStyle.copy(layout = it)
                    onLayoutChanged(it)
                },
                iconBackgroundView = iconBackgroundView
            )
        } else {
            // The whole row reports onClick, while the arrow inside it opens and closes the node
            // and writes the new value back into the local flag through onExpandChange.
            NodeCardWide(
                modifier = Modifier.clickable { onClick(node) },
                node = node,
                level = level,
                expandedState = expandedState,
                colors = colors,
                expanded = isExpandedState,
                iconBackgroundView = iconBackgroundView,
                flagView = flagView,
                onExpandChange = { isExpandedState = it }
            )
        }
    }

    // Children are drawn whenever the flag is set, even under a node drawn in card mode, because
    // card mode and the open flag are separate inputs.
    if (isExpandedState) {
        ExpandedContainer {
            // Image-only children in list layout scroll sideways in one row. Each child gets
            // isExpanded = true, so it draws as a NodeCard using this node's cardStyle, including
            // its size.
            if (cardStyle.layout == TreeStyle.LIST_STYLE && hasOnlyImageLeaves) {
                LazyRow(
                    modifier = Modifier.padding(vertical = 16.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp)
                ) {
                    // Children are addressed by index, so the row shows them in list order.
                    items(node.children.size) { index ->
                        TreeNodeView(
                            node = node.children[index],
                            level = level + 1,
                            expandedState = expandedState,
                            colors = colors,
                            isExpanded = true,
                            style = cardStyle,
                            onLayoutChanged = onLayoutChanged,
                            onClick = onClick,
                            iconBackgroundView = iconBackgroundView,
                            flagView = flagView
                        )
                    }
                }
            } else {
                // Every other case uses the grid. Image-only children in grid layout get three
                // columns and draw as cards. Any node whose children are not all image leaves gets
                // one column, so its children stack vertically and, with isExpanded false, draw as
                // headers or wide rows of their own.
                VerticalGrid(
                    Modifier.padding(16.dp),
                    node.children,
                    if (hasOnlyImageLeaves) 3 else 1
                ) { childNode ->
                    TreeNodeView(
                        node = childNode,
                        level = level + 1,
                        expandedState = expandedState,
                        colors = colors,
                        isExpanded = hasOnlyImageLeaves,
                        style = cardStyle,
                        onLayoutChanged = onLayoutChanged,
                        onClick = onClick,
                        iconBackgroundView = iconBackgroundView,
                        flagView = flagView
                    )
                }
            }
        }
    }
}

/**
 * Section title view
 */
@Composable
fun SectionTitleView(
    node: Node<NodeData>,
    onClick: () -> Unit,
    style: TreeStyle = TreeStyle.LIST_STYLE,
    onLayoutIconClick: (TreeStyle) -> Unit,
    iconBackgroundView: @Composable (Node<NodeData>) -> Unit,
) {
    // The whole header reports onClick, but the layout icon has its own clickable, so taps on that
    // icon go to the layout toggle instead.
    Column(modifier = Modifier.clickable { onClick() }) {
        VerticalSpacer()
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Layout toggle icon: switches between list and grid
                Icon(
                    imageVector = when (style) {
                        // The icon shows the layout currently in use, not the one a tap switches
                        // to.
                        TreeStyle.LIST_STYLE -> Icons.AutoMirrored.Filled.List
                        TreeStyle.GRID_STYLE -> Icons.Outlined.GridView
                    },
                    contentDescription = node.data.title,
                    modifier = Modifier.size(24.dp).clickable {
                        // A tap reports the other layout: LIST_STYLE sends GRID_STYLE and
                        // GRID_STYLE sends LIST_STYLE, so repeated taps alternate between the two.
                        onLayoutIconClick(
                            when (style) {
                                TreeStyle.LIST_STYLE -> TreeStyle.GRID_STYLE
                                TreeStyle.GRID_STYLE -> TreeStyle.LIST_STYLE
                            }
                        )
                    }
                )

                // Label and optional description
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = node.data.title,
                        style = MaterialTheme.typography.titleLarge
                    )
                    val description = node.data.description
                    // Null and blank descriptions are both skipped here, while the image cards
                    // show any description that is not null.
                    if (!description.isNullOrBlank()) {
                        SubtitleText(
                            text = description,
                            style = MaterialTheme.typography.bodySmall.copy(fontStyle = FontStyle.Italic)
                        )
                    }
                }
            }

            // Icon background and show action on the right
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The caller's background view is boxed at 18 dp, the same height as the arrow, so
                // both items on the right share one size.
                Box(
                    modifier = Modifier.size(18.dp),
                    contentAlignment = Alignment.Center
                ) {
                    iconBackgroundView(node)
                }
                // The arrow has no click handler of its own, so a tap on it reaches the header's
                // onClick.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = "Show ${node.data.title}",
                    modifier = Modifier.height(18.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
        VerticalSpacer()

        // A full-width 1 dp divider closes each header, below the trailing spacer.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )
    }
}

/**
 * Leaf card view, drawn according to the given style
 */
@Composable
fun NodeCard(
    modifier: Modifier = Modifier,
    style: TreeStyle = TreeStyle.LIST_STYLE,
    node: Node<NodeData>,
    size: DpSize = DpSize.Unspecified,
    onClick: () -> Unit
) {
    // Sends the same modifier, size and onClick to whichever renderer the style selects.
    when (style) {
        TreeStyle.LIST_STYLE -> NodeCardNormal(
            modifier = modifier,
            node = node,
            size = size,
            onClick = onClick
        )
        TreeStyle.GRID_STYLE -> NodeCardOverlaid(
            modifier = modifier,
            node = node,
            size = size,
            onClick = onClick
        )
    }
}

/**
 * Normal card: image on top, title and description below
 */
@Composable
fun NodeCardNormal(
    modifier: Modifier = Modifier,
    node: Node<NodeData>,
    size: DpSize = DpSize.Unspecified,
    onClick: () -> Unit
) {
    // The outer column handles the click and limits its width to size.width, while the caller's
    // modifier and the full size apply only to the image card.
    Column(modifier = Modifier.fillMaxWidth().width(size.width).clickable { onClick() }) {
        Card(
            modifier = modifier.fillMaxWidth().size(size),
            shape = RoundedCornerShape(16.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // The image is tinted with the theme's primary color at 10% alpha using
            // BlendMode.Color, which pulls its hue toward the theme.
            RemoteImage(
                node.data.imageUrl ?: "",
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                    BlendMode.Color
                )
            )
        }
        Column(modifier = Modifier.padding(top = 10.dp)) {
            TitleText(
                text = node.data.title,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
            )
            // Any description that is not null is shown, blank ones included, under the bold
            // title.
            node.data.description?.let { link ->
                SubtitleText(
                    modifier = Modifier.padding(top = 4.dp),
                    text = link
                )
            }
        }
    }
}

/**
 * Overlaid card with background image and text bottom-left
 */
@Composable
fun NodeCardOverlaid(
    modifier: Modifier = Modifier,
    node: Node<NodeData>,
    size: DpSize = DpSize.Unspecified,
    onClick: () -> Unit
) {
    // Both colors are read from string attributes: an absent key leaves the value null, and a
    // present key goes to parseHexColorOr with Color.Black or Color.White as its second argument.
    val bgColor = node.data.attributes["bg_color"]?.let {
        parseHexColorOr(
            it,
            Color.Black
        )
    }
    val textColor = node.data.attributes["text_color"]?.let {
        parseHexColorOr(
            it,
            Color.White
        )
    }

    Card(
        modifier = modifier.fillMaxWidth().clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // Layers stack in order: the image, then a vertical gradient from transparent to bgColor
        // (opaque black when bg_color is absent), then the text at bottom-left, then the optional
        // badge at top-right, so the text sits over the darker end of the gradient.
        Box(modifier = Modifier.fillMaxWidth().size(size)) {
            // Background image
            RemoteImage(
                node.data.imageUrl ?: "",
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Gradient towards the background color
            Box(
                modifier = Modifier.fillMaxSize().background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            bgColor ?: Color.Black.copy(alpha = 1f)
                        ),
                        startY = size.height.value
                    )
                )
            )

            // Text overlay
            Column(modifier = Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                // Title and description use textColor, or white when there is no text_color
                // attribute.
                TitleText(
                    text = node.data.title,
                    style = MaterialTheme.typography.titleLarge,
                    color = textColor ?: Color.White
                )
                // The description is cut to two lines with an ellipsis, so a long text cannot push
                // the title off the card.
                node.data.description?.let { link ->
                    Text(
                        text = link,
                        modifier = Modifier.padding(top = 4.dp),
                        color = textColor ?: Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            // Done badge
            if (node.data.completedAt != null) {
                // Shown only when completedAt is set. The modifier order gives a 12 dp outer
                // margin, then a rounded primary background, then 6 by 2 dp of inner padding, so
                // the background fits closely around the check mark.
                Icon(
                    imageVector = Icons.Filled.Done,
                    contentDescription = "Done",
                    modifier = Modifier
                        .padding(12.dp)
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                        .align(Alignment.TopEnd),
                    tint = textColor ?: Color.White
                )
            }
        }
    }
}

/**
 * Wide card: indented row with icon, title, flag and expand button
 */
@Composable
fun NodeCardWide(
    modifier: Modifier = Modifier,
    node: Node<NodeData>,
    level: Int,
    expandedState: MutableMap<Long, Boolean>,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface
    ),
    expanded: Boolean,
    iconBackgroundView: @Composable (Node<NodeData>) -> Unit,
    flagView: @Composable (Node<NodeData>) -> Unit,
    onExpandChange: (Boolean) -> Unit
) {
    // animateContentSize eases changes in this card's own size over 300 ms; opened children are
    // drawn outside the card, in TreeNodeView's ExpandedContainer.
    Card(
        modifier = modifier.fillMaxWidth().animateContentSize(animationSpec = tween(durationMillis = 300)),
        shape = RoundedCornerShape(8.dp),
        colors = colors,
        elevation = CardDefaults.cardElevation()
    ) {
        // Content starts after an indent of 24 dp per level, so a node at level 2 has 48 dp before
        // its icon.
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Indentation by tree level
            Spacer(modifier = Modifier.width((level * 24).dp))

            // Header icon
            Box(contentAlignment = Alignment.Center) {
                // The background view is drawn first and the icon on top of it: the iconUrl image
                // at 20 dp clipped to a circle, or a 16 dp folder icon when iconUrl is null.
                iconBackgroundView(node)
                val iconUrl = node.data.iconUrl
                if (iconUrl != null) {
                    RemoteImage(
                        iconUrl,
                        node.data.title,
                        Modifier.size(20.dp).clip(CircleShape)
                    )
                } else {
                    Icon(
                        imageVector = Icons.Outlined.Folder,
                        contentDescription = node.data.title,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))

            // The title block and the controls share one Box, aligned to its start and end. The
            // title column takes 85% of the width, which leaves the remaining space at the end for
            // the flag and the arrow.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Main title
                Column(modifier = Modifier.align(Alignment.CenterStart).fillMaxWidth(0.85f)) {
                    Text(
                        text = node.data.title,
                        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
                    )
                    val description = node.data.description
                    // The gap and subtitle appear only for a description that is neither null nor
                    // blank, so rows without one stay compact.
                    if (!description.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        SubtitleText(text = description)
                    }
                }
                Spacer(modifier = Modifier.width(SectionDimens.sectionSpacing))

                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Flag or badge
                    flagView(node)
                    HorizontalSpacer(2)

                    // Expand button if has children
                    if (node.children.isNotEmpty()) {
                        // Only nodes with children get the divider and the expand arrow, so a leaf
                        // row shows just its flag.
                        VerticalDivider(modifier = Modifier.height(16.dp))
                        Spacer(modifier = Modifier.width(16.dp))
                        IconButton(
                            onClick = {
                                if (node.children.isNotEmpty()) {
                                    // Both updates use the same value from before the tap, so the
                                    // local flag and the map entry agree. The map entry is what a
                                    // newly composed TreeNodeView for this id starts from, for
                                    // example after its parent is closed and opened again.
                                    onExpandChange(!expanded)
                                    expandedState[node.id] = !expanded
                                }
                            }
                        ) {
                            // The arrow points up while the node is open and down while it is
                            // closed, and uses the card's content color so it matches the text.
                            Icon(
                                imageVector = if (expanded) Icons.Filled.KeyboardArrowUp
                                else Icons.Filled.KeyboardArrowDown,
                                contentDescription = null,
                                tint = colors.contentColor
                            )
                        }
                    }
                }
            }
        }
    }
}
