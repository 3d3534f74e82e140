package ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import animations.GenesisAnimation

/** One wizard page: drawn with the padding it should keep and its back and next actions. */
data class WizardItem(val content: @Composable (PaddingValues, () -> Unit, () -> Unit) -> Unit)

/**
 * Pages side by side over [backgroundColor]; a tap on the background calls [onBackgroundClick].
 * With [draggable] false only code moves the pages; [animate] fades each page in.
 */
@Composable
fun Pager(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    animate: Boolean = false,
    draggable: Boolean = true,
    alignment: Alignment = Alignment.Center,
    backgroundColor: Color = Color.Unspecified,
    onBackgroundClick: () -> Unit = {},
    content: @Composable (Int) -> Unit,
) {
    // Taps a page does not consume, including taps on its plain content, reach onBackgroundClick.
    Box(modifier.background(backgroundColor).clickable(onClick = onBackgroundClick), contentAlignment = alignment) {
        // userScrollEnabled false blocks only swipes. scrollToPage and animateScrollToPage on
        // pagerState still move the pages.
        HorizontalPager(state = pagerState, userScrollEnabled = draggable) { page ->
            if (animate) GenesisAnimation { content(page) } else content(page)
        }
    }
}
