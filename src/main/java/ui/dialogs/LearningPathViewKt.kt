/*
 * Renders a learning path as a header row with a book icon and label, a divider, and then a
 * roadmap with one milestone per chart node. Cached progress, keyed by title, enters through
 * CacheResultContent and is held in local state. That state decides each milestone's color and
 * whether a progress ring is drawn around its image. CollapsingLayout supplies the node list, and
 * each new list is reported through onNodesChanged. Clicking a milestone's content passes its node
 * to onNodeClick.
 */
package ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import animations.CuteAnimation
import state.ChartModel
import app.display.coolTint5
import app.display.coolTint8
import app.display.VerticalSpacer
import modules.common.features.social.qa.models.UserFentaTix
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.ic__book
import arrow.core.Either
import cache.CacheResult
import cache.EmptyState
import cache.FoundState
import cache.emptyCacheResult
import cache.fromNullable
import data.responses.ErrMessage
import utils.Node
import utils.NodeData

/**
 * With the default empty cacheResult, no progress entries arrive, so every milestone gets the
 * onSurface color and no ring. The header row always shows its own fixed label and never uses
 * titleContent.
 */
@Composable
fun LearningPathView(
    modifier: Modifier = Modifier,
    onLaunched: () -> Unit,
    onNodesChanged: suspend (List<Node<NodeData>>) -> Unit = {},
    state: ChartModel,
    cacheResult: CacheResult<Either<ErrMessage, Map<String, UserFentaTix>>> = emptyCacheResult(),
    onNodeClick: (Node<NodeData>) -> Unit = {},
    titleContent: @Composable () -> Unit = { Text(text = "Learning Path") },
) {

    // Keyed on Unit, so onLaunched runs once when the view enters composition. It does not run
    // again on recomposition, even if a different callback is passed in.
    LaunchedEffect(Unit) {
        onLaunched()
    }

    // The 32dp horizontal padding applies to the header, the divider and the roadmap alike, and
    // the roadmap adds 18dp of its own inside this.
    Column(

        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(Res.drawable.ic__book),
                contentDescription = "Learning Path",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )

            Text(
                text = "Learning Path",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        VerticalSpacer()
        HorizontalDivider()

        // Progress per node title, filled in once the cached result is available
        var states by remember { mutableStateOf(emptyMap<String, UserFentaTix>()) }
        // observer is the same ChartModel instance as state, handed on unchanged to
        // CollapsingLayout.
        val observer = state


        // onStatesUpdate is the only route from the cache into this view. Each call replaces the
        // whole states map, which recomposes the milestones with new colors and rings. The footer
        // is empty, and errors show a fixed message.
        CacheResultContent(
            cacheResult = cacheResult,
            footerContent = {},
            errorContent = { Text(text = "Something went wrong") },
            onStatesUpdate = {
                states = it
            }
        )


        // titleContent is passed in both slots, so whatever the caller supplies is used as the
        // title and as the content.
        CollapsingLayout(
            state = observer,
            titleContent = titleContent,
            contentContent = titleContent,
        ) { nodes ->
            LaunchedEffect(nodes) {
                // Keyed on nodes, so a different list restarts the effect and calls the suspend
                // callback again. A call still running when the list changes is cancelled.
                onNodesChanged(nodes)
            }
            CuteAnimation {
                val modifier =
                    Modifier.fillMaxSize().padding(horizontal = 18.dp)
                val itemHeight = 100.dp
                val lineColor = MaterialTheme.colorScheme.background
                val lineWidth = 10.dp
                // The list is rebuilt from scratch each time this lambda recomposes, with one
                // milestone per node in the order CollapsingLayout gives them.
                val milestones = ArrayList<Milestone>()
                for (node in nodes) {
                    val identity = node.id
                    val label = node.data.title
                    val status =
                        states[node.data.title].fromNullable()
                    val color = when (status) {
                        is EmptyState -> MaterialTheme.colorScheme.onSurface
                        is FoundState -> {
                            val stat = status.value
                            // A node counts as finished at 100 percent or more, for example 100.0
                            // or 120.0 gives coolTint8. At 99.9 the node gets the primary color.
                            if (stat.progressPercent >= 100.0)
                                coolTint8
                            else
                                MaterialTheme.colorScheme.primary
                        }

                    }
                    // Captured so the click handler and content lambda, which run later inside
                    // RoadmapView, refer to this iteration's node.
                    val currentNode = node

                    // completed is always passed as false here. The content lambda receives its own
                    // reached flag, which decides whether the column and title align to the end or
                    // the start.
                    val milestone = Milestone(
                        id = identity,
                        name = label,
                        color = color,
                        completed = false,
                        contentView = { reached ->
                            Column(
                                modifier = Modifier.clickable {
                                    onNodeClick(currentNode)
                                },
                                horizontalAlignment = if (reached) Alignment.End else Alignment.Start
                            ) {
                                // Only nodes with an image URL get the circular backdrop and the
                                // progress ring. Nodes without one show just their title.
                                val image: String? = currentNode.data.imageUrl
                                if (image != null) {
                                    Box(
                                        modifier = Modifier
                                            .clip(CircleShape)
                                            .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)),
                                        contentAlignment = Alignment.Center
                                    ) {


                                        val modifier = Modifier
                                            .size(48.dp)
                                            .padding(10.dp)
                                        showImage(
                                            url = image,
                                            name = currentNode.data.title,
                                            modifier = modifier,
                                            contentScale = ContentScale.Fit,

                                            )

                                        if (status.isSome()) {
                                            // Only reached when isSome() is true, so status is a
                                            // FoundState here and the cast cannot fail.
                                            val stat = (status as FoundState<UserFentaTix>).value
                                            CircularProgressIndicator(
                                                progress = { (stat.progressPercent / 100).toFloat() },
                                                modifier = Modifier.size(48.dp),
                                                color = coolTint5,
                                                strokeWidth = 5.dp,
                                                trackColor = MaterialTheme.colorScheme.surfaceVariant,
                                            )
                                        }


                                    }
                                }

                                // The title is drawn for every node, with or without an image, and
                                // follows the same end or start alignment as the column.
                                Text(
                                    text = currentNode.data.title,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.titleSmall,
                                    textAlign = if (reached) TextAlign.End
                                    else TextAlign.Start,
                                    modifier = Modifier.padding(top = 8.dp),
                                )
                            }
                        }
                    )
                    milestones.add(milestone)
                }
                // Each milestone row is 100dp high, joined by a 10dp line in the theme's
                // background color.
                RoadmapView(
                    modifier,
                    milestones,
                    lineColor,
                    lineWidth,
                    itemHeight
                )
            }
        }



    }
}
