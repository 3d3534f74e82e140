package app.views.layouts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * A screen's frame: a top bar (navigation icon, [title] and [titleContent], actions), a bottom
 * bar, a floating action button, a snackbar host when [withSnackbar], a progress bar while
 * [isLoading]. With an [overlay] or a [bottomSheet], the frame lays the content out between the
 * bars itself: the overlay above it and the sheet, a drag handle that opens it, below it, so none
 * covers another and the content gets no padding of its own. Otherwise the content gets the
 * frame's padding. It also gets [isDark] and the snackbar pair that app.display.showSnackbar takes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericLayout(
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    onNavigationClick: () -> Unit,
    titleContent: @Composable () -> Unit,
    containerColor: Color,
    contentColor: Color,
    actions: @Composable RowScope.() -> Unit,
    isDark: Boolean,
    centerTitle: Boolean,
    title: String,
    topBarHeight: Dp,
    showTopBar: Boolean,
    floatingActionButton: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    withSnackbar: Boolean = false,
    isLoading: Boolean = false,
    overlay: (@Composable () -> Unit)? = null,
    bottomSheet: (@Composable () -> Unit)? = null,
    content: @Composable BoxScope.(Boolean, PaddingValues, Pair<SnackbarHostState, CoroutineScope>) -> Unit,
) {
    // Remembered so the host and scope survive recomposition; content gets them as one pair for
    // showing snackbars.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor,
    )
    // The icon is wrapped in a button so the whole icon area takes the tap.
    val navigation = @Composable { IconButton(onClick = onNavigationClick) { navigationIcon() } }
    val titleRow = @Composable {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An empty title adds no Text, so only titleContent shows.
            if (title.isNotEmpty()) Text(title)
            titleContent()
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            if (showTopBar) {
                if (centerTitle) {
                    // Both bars get the same row, actions, height and colours; only the title
                    // alignment differs.
                    CenterAlignedTopAppBar(titleRow, navigationIcon = navigation, actions = actions, expandedHeight = topBarHeight, colors = colors)
                } else {
                    TopAppBar(titleRow, navigationIcon = navigation, actions = actions, expandedHeight = topBarHeight, colors = colors)
                }
            }
        },
        bottomBar = bottomBar,
        snackbarHost = { if (withSnackbar) SnackbarHost(snackbarHostState) },
        floatingActionButton = floatingActionButton,
    ) { padding ->
        val body = @Composable { inner: PaddingValues ->
            Box(Modifier.fillMaxSize()) {
                // The progress bar is drawn after the content, so it sits on top of it.
                content(isDark, inner, snackbarHostState to scope)
                if (isLoading) {
                    // Offset by the top inset so the bar shows under the top bar rather than
                    // behind it.
                    LinearProgressIndicator(Modifier.padding(top = inner.calculateTopPadding()).fillMaxWidth())
                }
            }
        }
        val framed = @Composable { inner: PaddingValues ->
            Column(Modifier.fillMaxSize().padding(inner)) {
                overlay?.invoke()
                // The content gets zero padding here because the column has already applied the
                // insets and the overlay takes its own space above.
                Box(Modifier.weight(1f)) { body(PaddingValues(0.dp)) }
            }
        }
        when {
            // The sheet takes precedence: with both, the overlay is laid out inside the sheet
            // scaffold's body, which supplies its own inner padding.
            bottomSheet != null -> BottomSheetScaffold({ bottomSheet() }, Modifier.padding(padding)) { framed(it) }
            overlay != null -> framed(padding)
            else -> body(padding)
        }
    }
}
