package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import layouts.AppBottomNavigation
import app.navigation.Screen as NavScreen

/**
 * A screen's frame: a top bar when it has a [title] or [showBack] (back pops the navigator, or goes
 * Home when nothing can be popped, as AppLayout's does), AppLayout's tab bar on a tab's screen, a
 * snackbar host when [showSnackbarHost]. The content gets the navigator, the frame's padding and
 * the snackbar pair that app.display.showSnackbar takes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    showBack: Boolean = false,
    title: (@Composable () -> Unit)? = null,
    showSnackbarHost: Boolean = false,
    content: @Composable (Navigator?, PaddingValues, Pair<SnackbarHostState, CoroutineScope>) -> Unit,
) {
    val navigator = LocalNavigator.current
    // Remembered so the host and the state handed to content stay the same across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Screens that show the tab bar; with any other screen on top it is hidden.
    val tabs = listOf(NavScreen.Home, NavScreen.Roadmap, NavScreen.Dashboard, NavScreen.Exam, NavScreen.Settings)
    // The tab bar shows only while the top screen equals one of the tabs' screens, and never
    // without a navigator.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (title != null || showBack) {
                TopAppBar(
                    title = { title?.invoke() },
                    navigationIcon = {
                        if (showBack) {
                            // With nothing to pop, Back replaces the whole stack with Home; with
                            // no navigator it does nothing.
                            IconButton(onClick = { if (navigator?.canPop == true) navigator.pop() else navigator?.replaceAll(NavScreen.Home.screen) }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                            }
                        }
                    }
                )
            }
        },
        bottomBar = { if (navigator != null && tabs.any { it.screen == navigator.lastItem }) AppBottomNavigation(tabs, navigator, true) },
        snackbarHost = { if (showSnackbarHost) SnackbarHost(snackbarHostState) }
    ) { padding -> content(navigator, padding, snackbarHostState to scope) }
}
