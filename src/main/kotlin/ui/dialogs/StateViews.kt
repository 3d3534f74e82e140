package ui.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import arrow.core.Either
import cache.CacheResult
import data.Page
import data.responses.ErrMessage
import state.ChartModel

/** A spinner, with [text] under it when given. */
@Composable
fun loadingView(modifier: Modifier = Modifier, text: String? = null) {
    Column(
        modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        text?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}

/** An info icon over [additionalInfo], and a button labelled [button] that runs [errorAction]. */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    additionalInfo: String,
    button: String? = null,
    errorAction: () -> Unit = {},
) {
    Column(
        modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(Icons.Filled.Info, contentDescription = null, tint = MaterialTheme.colorScheme.error)
        Text(additionalInfo, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        // No button when button is null, and errorAction then never runs.
        button?.let { TextButton(onClick = errorAction) { Text(it) } }
    }
}

/** An error message, with a Retry button when [onRetry] is given. */
@Composable
fun errorView(modifier: Modifier = Modifier, message: ErrMessage, onRetry: (() -> Unit)? = null) =
    ErrorView(modifier, message.message, if (onRetry == null) null else "Retry", onRetry ?: {})

/** Shows a loaded page, its error, or [idleContent] before anything is asked or when empty. */
@Composable
fun ResultView(state: ChartModel, idleContent: @Composable () -> Unit, content: @Composable (Page<*>) -> Unit) {
    // A Loaded value must be a Page. Anything else fails the cast at runtime.
    when (state) {
        // Idle and Empty look the same here, while statefulSurface tells them apart.
        ChartModel.Idle, ChartModel.Empty -> idleContent()
        // Loading draws nothing here. statefulSurface shows a spinner for it.
        ChartModel.Loading -> {}
        is ChartModel.Loaded<*> -> state.result.fold({ errorView(message = it) }, { content(it as Page<*>) })
    }
}

/**
 * A section over a load state: [header] on top, then a spinner while idle or loading,
 * [emptyState] when there is nothing, the error with a retry, or [successView] with the value.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> statefulSurface(
    state: ChartModel,
    onRetry: (() -> Unit)? = null,
    header: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    emptyState: @Composable () -> Unit = {},
    loadingComposable: @Composable () -> Unit = { loadingView() },
    successView: @Composable (T) -> Unit,
) {
    Column(modifier) {
        header()
        // The cast to T is unchecked under erasure. A value of another type fails only where
        // successView uses it.
        when (state) {
            ChartModel.Idle, ChartModel.Loading -> loadingComposable()
            ChartModel.Empty -> emptyState()
            is ChartModel.Loaded<*> -> state.result.fold({ errorView(message = it, onRetry = onRetry) }, { successView(it as T) })
        }
    }
}

/**
 * A list of a page of items: [onRefresh] runs when it is first shown; a spinner shows until
 * [pageState] holds the page, then its items (each with its index), "No content" or the error.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> lazyColumnWithLoading(
    onRefresh: suspend () -> Unit = {},
    pageState: CacheResult<Either<ErrMessage, Page<T>>>,
    modifier: Modifier = Modifier,
    content: @Composable (T, Int) -> Unit,
) {
    // Keyed on Unit, so the effect runs once each time the list enters composition, not when
    // pageState changes.
    LaunchedEffect(Unit, block = LazyColumnLoadEffect(onRefresh))
    Box(modifier) {
        AnimatedVisibility(pageState.isNone()) { loadingView() }
        AnimatedVisibility(pageState.isSome()) {
            // The item cast to T is unchecked under erasure.
            PageListContent(pageState) { item, index -> content(item as T, index) }.renderLoadingState(this)
        }
    }
}
