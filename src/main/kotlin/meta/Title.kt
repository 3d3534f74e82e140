package meta

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.LocalNavigator

/** The title a report is filed under: the name of the screen it is made on. */
@Composable
fun rememberTitle(): String {
    val screen = LocalNavigator.current?.lastItem
    // Recomputed only when the top screen changes; empty when there is no navigator.
    return remember(screen) { screen?.let { it::class.simpleName }.orEmpty() }
}
