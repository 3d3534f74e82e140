/*
 * Builds a paged wizard in which WizardView owns the PagerState and coroutine scope and renders
 * each page through WizardItemView. WizardItemView centres the item's content and, unless hidden,
 * overlays a bottom bar whose back and next buttons read the shared PagerState to decide whether
 * they are enabled and how wide they are. Navigation from those buttons, or from the item content
 * itself, runs through onPrevious and onNext back to WizardView. WizardView then animates the
 * pager one page or calls onDismiss.
 */
package ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Renders one page. The callbacks default to no-ops, so the page shows correctly without them but
 * its buttons do nothing.
 */
@Composable
fun WizardItemView(
    modifier: Modifier = Modifier.fillMaxSize(),
    item: WizardItem,
    state: PagerState,
    hideNavigation: Boolean = false,
    onNext: () -> Unit = {},
    onPrevious: () -> Unit = {},
) {
    // The content and the bar are stacked in one Box. The bar is declared second, so it draws over
    // the bottom of the content.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The item gets 64dp of padding above and below, plus the same callbacks the buttons
            // use, passed previous first and then next, so it can drive navigation itself.
            item.content(PaddingValues(vertical = 64.dp), onPrevious, onNext)
        }

        if (!hideNavigation) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.05f))
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back is enabled only after the first page. The third positional colour is the
                // disabled container colour, so on page 0 the button shows the faint grey fill.
                IconButton(
                    onClick = onPrevious,
                    modifier = Modifier.width(100.dp),
                    enabled = state.currentPage > 0,
                    colors = IconButtonDefaults.iconButtonColors(
                        MaterialTheme.colorScheme.primary,
                        MaterialTheme.colorScheme.onPrimary,
                        Color.Black.copy(alpha = 0.1f)
                    ),
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                )
                // The condition currentPage <= pageCount - 1 holds on every valid page, including
                // the last, so onNext can still run there. The button also widens from 100dp to
                // 150dp on the last page. For example, with 3 pages and currentPage 2, 2 >= 2
                // gives 150dp.
                IconButton(
                    onClick = onNext,
                    modifier = Modifier.width(if (state.currentPage >= state.pageCount - 1) 150.dp else 100.dp),
                    enabled = state.currentPage <= state.pageCount - 1,
                    colors = IconButtonDefaults.iconButtonColors(
                        MaterialTheme.colorScheme.primary,
                        MaterialTheme.colorScheme.onPrimary,
                        Color.Black.copy(alpha = 0.1f)
                    ),
                    content = {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // on the last page the button also reads "Finish"
                            if (state.currentPage >= state.pageCount - 1) titleX(
                                text = "Finish"
                            )
                            // The forward arrow is shown on every page, after the label when one
                            // is present.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                                contentDescription = "Next"
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * pageCount is passed as a lambda, so the pager reads items.size each time it needs the count.
 */
@Composable
fun WizardView(
    modifier: Modifier = Modifier.fillMaxSize(),
    color: Color = MaterialTheme.colorScheme.onSurface,
    items: List<WizardItem>,
    hideNavigation: Boolean = false,
    onDismiss: () -> Unit
) { val state = rememberPagerState(pageCount = { items.size }); val scope = rememberCoroutineScope()

    // A background click dismisses the wizard. In the content lambda, next and prev read
    // currentPage when they are called. With 3 items, next on page 2 calls onDismiss instead of
    // scrolling, and prev on page 0 does nothing. Both launch the animated scroll in the
    // remembered scope because animateScrollToPage suspends.
    Pager(
        modifier = modifier,
        pagerState = state,
        animate = true,
        draggable = true,
        alignment = Alignment.TopStart,
        backgroundColor = color,
        onBackgroundClick = onDismiss,
        content = { index ->
            // advances to the next page, or dismisses the wizard on the last one
            fun next()   { if(state.currentPage < (state.pageCount-1)) scope.launch { state.animateScrollToPage(state.currentPage + 1) } else onDismiss() }
            fun prev()   { if(state.currentPage > 0) scope.launch { state.animateScrollToPage(state.currentPage - 1) } }
            WizardItemView(
                item = items.get(index),
                state = state,
                hideNavigation = hideNavigation,
                onNext = ::next,
                onPrevious = ::prev,
            )
        },
    )

}
