package ui.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import arrow.core.Either
import cache.CacheResult
import data.responses.ErrMessage
import state.ChartModel
import utils.Node
import utils.NodeData

/**
 * A cached result read in place: a held value goes to [onStatesUpdate] (in this composition) and
 * [footerContent] shows; an error shows [errorContent]; nothing held shows nothing.
 */
@Composable
fun <T> CacheResultContent(
    cacheResult: CacheResult<Either<ErrMessage, T>>,
    footerContent: @Composable () -> Unit,
    errorContent: @Composable (ErrMessage) -> Unit,
    onStatesUpdate: (T) -> Unit,
) {
    // This runs during composition, so onStatesUpdate fires again on every recomposition while a
    // value is held.
    cacheResult.onSome { result ->
        result.fold({ errorContent(it) }, { onStatesUpdate(it); footerContent() })
    }
}

/**
 * A section over a loaded node list: tapping [titleContent] folds it; folded it shows
 * [contentContent], open it shows the nodes through [content] (a spinner while loading, the
 * error otherwise).
 */
@Composable
fun CollapsingLayout(
    state: ChartModel,
    titleContent: @Composable () -> Unit,
    contentContent: @Composable () -> Unit,
    content: @Composable (List<Node<NodeData>>) -> Unit,
) {
    // Starts open. The flag is kept with remember only, so it is not saved across activity
    // recreation.
    var expanded by remember { mutableStateOf(true) }
    Column {
        Box(Modifier.clickable { expanded = !expanded }) { titleContent() }
        // statefulSurface casts the loaded value to List<Node<NodeData>> unchecked. A different
        // type fails only where content uses it.
        if (expanded) statefulSurface(state, successView = content) else contentContent()
    }
}
