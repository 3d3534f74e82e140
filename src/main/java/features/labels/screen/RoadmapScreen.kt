/*
 * Shows a learning path built from the label view model's state alongside statistics from the QA
 * statistics model, inside a layout with the bottom bar hidden. When the path reports its
 * sub-nodes, the stored auth data is watched and the statistics are reloaded for those nodes.
 * Clicking a node pushes a questionnaire screen carrying this screen's title and the node's id.
 */
package features.labels.screen

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import layouts.AppLayout
import resources.Res
import resources.roadmap
import org.jetbrains.compose.resources.stringResource
import app.qa.QaStatisticsViewModel
import app.auth.AuthManager
import app.draleto.QuestionnaireScreen
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import modules.labels.viewmodel.LabelVM
import cache.FoundState
import ui.dialogs.LearningPathView as LearningPathContent
import utils.Node
import utils.NodeData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Being an object, this screen has a single instance, and every navigation to it reuses it.
 */
object RoadmapScreen : Screen {
    @Composable
    override fun Content() {
        // Each model comes from Koin as a screen model, so the same instances are kept across
        // recompositions of this screen.
        val authManager = koinScreenModel<AuthManager>()
        val labelVM = koinScreenModel<LabelVM>()
        val statVM = koinScreenModel<QaStatisticsViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val screenTitle = stringResource(Res.string.roadmap)
        AppLayout(
            hideBottomBar = true,
        ) { _, paddingValues, _ ->
            val data = labelVM.uiState.collectAsState().value
            val statistics = statVM.statsFlow.collectAsState().value
            // Once stored data is found, loads the statistics for the given sub-nodes
            val handleSubNodes: suspend (List<Node<NodeData>>) -> Unit =
                remember(authManager, statVM) {
                    { subs ->
                        coroutineScope {
                            // coroutineScope waits for this launched child, so the handler
                            // suspends until storedDataFlow completes or the calling coroutine is
                            // cancelled.
                            launch {
                                // Every emission that is present reloads the statistics; absent
                                // emissions are skipped.
                                authManager.storedDataFlow.collect { u ->
                                    if (u.isSome()) {
                                        val user = (u as FoundState<*>).value
                                        // Keyed by title, as the learning path reads the stats;
                                        // the value is the label code the progress is asked for.
                                        // associate keeps the last code when two sub-nodes share
                                        // a title, so duplicate titles yield one entry; an empty
                                        // list loads an empty map.
                                        statVM.loadLabels(subs.associate {
                                            val nodeData = it.data
                                            nodeData.title to nodeData.id
                                        })
                                    }
                                }
                            }
                        }
                    }
                }
            // Keyed on navigator and title, so the same lambda is reused until either one changes.
            val handleNodeClick: (Node<NodeData>) -> Unit =
                remember(navigator, screenTitle) {
                    { node ->
                        navigator.push(
                            QuestionnaireScreen(
                                title = screenTitle,
                                labelId = node.id
                            )
                        )
                    }
                }
            // data and statistics are passed by position after named arguments, so their order
            // must match the callee's parameter order.
            LearningPathContent(
                Modifier.padding(paddingValues),
                onLaunched = {},
                onNodesChanged = handleSubNodes,
                data,
                statistics,
                onNodeClick = handleNodeClick,
            ) { }
        }
    }


}
