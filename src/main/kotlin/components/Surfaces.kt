package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import arrow.core.Either
import cache.CacheResult
import data.responses.ErrMessage
import ui.dialogs.GenericComposables
import ui.dialogs.StatelessSurfaceContent
import ui.dialogs.StatelessSurfaceLoadEffect
import ui.dialogs.StatelessSurfaceStateContent

/**
 * A section over a cached result: [onLoad] runs when it is first shown; [loading] shows until
 * [cacheState] holds the result, then [content] with the value, or the error ([error] if given,
 * else the shared error view).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> statelessSurface(
    onLoad: suspend () -> Unit = {},
    cacheState: CacheResult<Either<ErrMessage, T>>,
    modifier: Modifier = Modifier,
    loading: @Composable () -> Unit = GenericComposables.defaultContent200,
    error: (@Composable (ErrMessage) -> Unit)? = null,
    content: @Composable (T) -> Unit,
) {
    // Keyed on Unit, so onLoad runs once per entry into the composition, not on each cache change.
    LaunchedEffect(Unit, block = StatelessSurfaceLoadEffect(onLoad))
    Box(modifier) {
        // The two states are exclusive: one fades out as the other fades in when the cache fills
        // or empties.
        AnimatedVisibility(cacheState.isNone()) { StatelessSurfaceContent(loading).renderContent(this) }
        AnimatedVisibility(cacheState.isSome()) {
            StatelessSurfaceStateContent(cacheState, error) { content(it as T) }.renderState(this)
        }
    }
}
