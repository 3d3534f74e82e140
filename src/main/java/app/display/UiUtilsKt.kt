/*
 * Compose UI helpers: a circular text badge, an avatar image address, a dark-theme check and a
 * snackbar launcher. The theme check reads the stored theme preference from PrefsRepository and
 * falls back to the system setting when nothing is stored. The snackbar helper pairs a host state
 * with the coroutine scope that displays it.
 */
package app.display

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cache.CacheResult
import cache.EmptyState
import cache.FoundState
import cache.emptyCacheResult
import ui.dialogs.TextViews.AutoResizeTextV2
import ui.dialogs.FontSizeRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.PrefKeys
import prefs.PrefsRepository

@Composable
fun DynamicTextIcon(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
    color: Color = Color.Blue,
    textColor: Color = Color.White
) {
    Box(
        modifier = modifier.background(
            color = color,
            shape = CircleShape
        ),
        contentAlignment = Alignment.Center
    ) {
        // The text is kept to one line and given a font size range of 8sp to 16sp; the 5dp
        // horizontal padding keeps it away from the circle's curved edge.
        AutoResizeTextV2(
            text = text,
            fontSizeRange = FontSizeRange(max = 16.sp, min = 8.sp),
            maxLines = 1,
            style = style,
            color = textColor,
            modifier = Modifier.padding(horizontal = 5.dp)
        )
    }
}

/**
 * str and size go into the query as they are, so avatarUrl("Ann") ends with name=Ann&size=128.
 */
fun avatarUrl(str: String, size: Int = 128): String {
    return "https://ui-avatars.com/api/?name=$str&size=$size"
}

/**
 * With [forceLocal] the stored theme is read once instead of being observed.
 */
@Composable fun PrefsRepository.isDarkTheme(forceLocal: Boolean = false): Boolean {
    val s = if (forceLocal) {
        getValueBlocking(PrefKeys.KEY_THEME)
    } else {
        // While observing, the first composition gets emptyCacheResult(), so it follows the system
        // theme until the stored value is emitted.
        observeValue(PrefKeys.KEY_THEME)
            .collectAsState(initial = emptyCacheResult())
            .value
    }
    // Only the exact stored string DARK means dark; any other stored value, such as LIGHT, means
    // light.
    return when (s) {
        is FoundState -> s.value == "DARK"
        is EmptyState -> {
            isSystemInDarkTheme()
        }
    }
}


/**
 * first is the host state and second is the scope; with withDismiss true the default duration is
 * Indefinite, so the snackbar stays until the user closes it.
 */
fun Pair<SnackbarHostState, CoroutineScope>.showSnackbar(
    message: String,
    actionLabel: String? = null,
    withDismiss: Boolean = false,
    duration: SnackbarDuration = if (withDismiss) SnackbarDuration.Indefinite else SnackbarDuration.Short,
    dismissAction: () -> Unit = {

    },
    onAction: () -> Unit = {

    }
) {
    // The suspending showSnackbar runs in the scope, so callers that do not suspend, such as click
    // handlers, return at once.
    second.launch {
        val result = first.showSnackbar(
            message = message, actionLabel = actionLabel,
            withDismissAction = withDismiss,
            duration = duration,
        )
        // Exactly one callback runs: onAction when the action is tapped, dismissAction when the
        // snackbar is dismissed or times out.
        when (result) {
            SnackbarResult.ActionPerformed -> {
                onAction()
            }

            SnackbarResult.Dismissed -> {
                dismissAction()
            }
        }
    }
}
