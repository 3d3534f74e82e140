/*
 * Shows a list of carousel items as a full-screen dialog with one item per page. Each page has its
 * own colors, a close button, an optional title, a markdown body, and optional action and info
 * buttons. FullscreenCarousel builds the dialog and hands each page's content to PagerX. PagerX
 * picks a horizontal or vertical pager and overlays PagerIndicatorX, whose dots read the same
 * PagerState. The caller learns which page is visible and its background color through callbacks,
 * and a long press on a text segment copies that segment to the clipboard.
 */
package ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import animations.CuteAnimation
import kotlin.time.Duration.Companion.milliseconds
import app.display.VerticalSpacer
import app.display.parseHexColor
import utils.parseMarkdown
import app.display.pickPaletteEntry as randomColorPair
import ui.dialogs.MarkdownText as MarkdownSegmentText
import ui.dialogs.TextViews.AutoResizeTextV2

/**
 * Shows the items in a dismissible full-screen pager dialog while showCarousel is true. Closing
 * only calls onClose, so the caller must set showCarousel back to false to hide the dialog.
 * cardColors defaults to the theme's primary/onPrimary pair, so the random palette colors are used
 * only when the caller passes null explicitly.
 */
@Composable
fun FullscreenCarousel(
    items: List<CarouselItem>,
    showCarousel: Boolean,
    isHorizontal: Boolean = false,
    cardColors: CardColors? = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
    ),
    onOffset: (Color) -> Unit = {},
    onIndexChange: (Int) -> Unit = {},
    onTextClick: (String) -> Unit = {},
    showActions: Boolean = false,
    onItemClick: (CarouselItem) -> Unit = {},
    onClose: () -> Unit,
) {
    val clipboardManager = LocalClipboardManager.current
    // The page count lambda reads items.size each time, so the count follows the current list. The
    // state is remembered before the visibility check, so the page position is kept when the
    // dialog is hidden and shown again while this composable stays in composition.
    val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { items.size }
    // An empty list shows nothing even when showCarousel is true, which also keeps items[page]
    // below from being reached with no pages.
    if (showCarousel && items.isNotEmpty()) {
        // With usePlatformDefaultWidth off, the dialog can fill the whole screen instead of the
        // platform's default dialog width. A back press or a tap outside goes to onClose.
        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            ),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                PagerX(
                    modifier = Modifier.fillMaxSize(),
                    state = pagerState,
                    isHorizontal = isHorizontal,
                ) { page ->
                    val item = items[page]
                    // Random fallback colors, used when no card colors are given
                    val colorPair = remember { randomColorPair() }
                    // remember has no keys, so each page fixes its colors the first time it is
                    // composed and keeps them while it stays composed. colorPair.key holds the
                    // background hex value and colorPair.value holds the text hex value.
                    val backgroundColor = remember { cardColors?.containerColor ?: parseHexColor(colorPair.key) }
                    val textColor = remember { cardColors?.contentColor ?: parseHexColor(colorPair.value) }
                    // Reports the index and background color of the page that is currently shown
                    if (pagerState.currentPage == page) {
                        // The pager composes neighbouring pages too, so only the page equal to
                        // currentPage reports them; otherwise a half-visible neighbour would
                        // overwrite them.
                        onIndexChange(page)
                        // These callbacks run during composition, so they fire again on every
                        // recomposition of the current page. Callers receive the same index and
                        // color repeatedly and must accept repeats.
                        onOffset(backgroundColor)
                    }
                    Box(
                        modifier = Modifier.fillMaxSize().background(backgroundColor),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A 40 dp translucent gray circle in the top-end corner of every page,
                        // which closes through the same onClose as dismissing the dialog.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(16.dp)
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(Color.Gray.copy(alpha = 0.3f))
                                .clickable { onClose() },
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Close Dialog",
                                modifier = Modifier.size(24.dp),
                                tint = Color.White,
                            )
                        }
                        Column(
                            modifier = Modifier.padding(horizontal = 36.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // A null title skips the heading entirely, but the spacer after it is
                            // still added.
                            val title = item.title
                            if (title != null) {
                                // The title shrinks between 48 sp and 36 sp to fit. Its line
                                // height is the sum of the two bounds: 36 + 48 = 84 sp.
                                val fontSizeRange = FontSizeRange(36.sp, 48.sp)
                                CuteAnimation {
                                    AutoResizeTextV2(
                                        text = title,
                                        fontSizeRange = fontSizeRange,
                                        color = textColor,
                                        textAlign = TextAlign.Center,
                                        lineHeight = (fontSizeRange.min.value + fontSizeRange.max.value).sp,
                                        style = MaterialTheme.typography.titleLarge,
                                    )
                                }
                            }
                            VerticalSpacer()
                            // Page parts appear in a staggered order: the title has no delay, the
                            // body waits 100 ms, and the action and info buttons wait 200 ms.
                            CuteAnimation(startDelay = 100.milliseconds) {
                                // A null text is parsed as an empty string, so the body renders
                                // whatever segments parseMarkdown returns for empty input.
                                val segments = parseMarkdown(item.text ?: "")
                                Column {
                                    for (segment in segments) {
                                        // A long press copies this segment's raw content to the
                                        // clipboard first and then passes the same content to
                                        // onTextClick. The onClick argument is required by
                                        // combinedClickable, and here it does nothing.
                                        MarkdownSegmentText(
                                            modifier = Modifier.combinedClickable(
                                                onLongClick = {
                                                    clipboardManager.setText(AnnotatedString(segment.content))
                                                    onTextClick(segment.content)
                                                },
                                                onClick = {},
                                            ),
                                            segment = segment,
                                            color = textColor,
                                        )
                                        VerticalSpacer()
                                    }
                                }
                            }
                            // When present, the item's action runs on a button labelled "Get
                            // Content". Two spacers separate the button from the body.
                            val action = item.action
                            if (action != null) {
                                VerticalSpacer()
                                VerticalSpacer()
                                CuteAnimation(startDelay = 200.milliseconds) {
                                    Button(
                                        onClick = { action() },
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = Color.Gray.copy(alpha = 0.3f),
                                            contentColor = textColor,
                                        ),
                                    ) {
                                        Text(text = "Get Content")
                                    }
                                }
                            }
                            // The info button hands the whole item back to onItemClick rather than
                            // an index.
                            if (showActions) {
                                VerticalSpacer()
                                VerticalSpacer()
                                CuteAnimation(startDelay = 200.milliseconds) {
                                    IconButton(
                                        onClick = { onItemClick(item) },
                                        colors = IconButtonDefaults.iconButtonColors(
                                            containerColor = Color.Gray.copy(alpha = 0.3f),
                                            contentColor = textColor,
                                        ),
                                    ) {
                                        Icon(imageVector = Icons.Default.Info, contentDescription = null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one indicator per page along the paging axis, in a Row for horizontal paging and a Column
 * for vertical paging. The selected page becomes a pill 24 dp long on that axis and 8 dp across.
 * Every other page is an 8 dp circle. For three horizontal pages with page 1 current, the result
 * is circle, pill, circle.
 */
@Composable
fun PagerIndicatorX(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    isHorizontal: Boolean,
    activeColor: Color = Color.White,
    inactiveColor: Color = Color.Gray,
) {
    // A local composable, so the Row and Column branches share one loop. It reads pagerState on
    // each call, so a change of page recomposes the indicators.
    @Composable
    fun IndicatorX() {
        // A page count of zero draws no indicators.
        for (index in 0 until pagerState.pageCount) {
            val isSelected = index == pagerState.currentPage
            // Each indicator gets 4 dp of padding on all sides, so neighbours sit 8 dp apart. The
            // pill's 4 dp corner radius equals half its 8 dp thickness, which makes its ends fully
            // round.
            val indicatorModifier = if (isHorizontal) {
                if (isSelected) {
                    Modifier
                        .padding(4.dp)
                        .size(width = 24.dp, height = 8.dp)
                        .background(activeColor, RoundedCornerShape(4.dp))
                } else {
                    Modifier
                        .padding(4.dp)
                        .size(8.dp)
                        .background(inactiveColor, CircleShape)
                }
            } else if (isSelected) {
                Modifier
                    .padding(4.dp)
                    .size(width = 8.dp, height = 24.dp)
                    .background(activeColor, RoundedCornerShape(4.dp))
            } else {
                Modifier
                    .padding(4.dp)
                    .size(8.dp)
                    .background(inactiveColor, CircleShape)
            }
            Box(indicatorModifier)
        }
    }

    if (isHorizontal) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IndicatorX()
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IndicatorX()
        }
    }
}

/**
 * Wraps a horizontal or vertical pager that fills this box and passes each page index to content.
 * The page indicator and the optional close icon are drawn on top of the pages. The default
 * alignment puts the indicator at the top centre for horizontal paging and at the centre of the
 * end edge for vertical paging. Both defaults use the final isHorizontal value because the default
 * is evaluated after that parameter.
 */
@Composable
fun PagerX(
    modifier: Modifier = Modifier.fillMaxSize(),
    state: PagerState,
    isHorizontal: Boolean = false,
    showClose: Boolean = false,
    alignment: Alignment = if (isHorizontal) Alignment.TopCenter else Alignment.CenterEnd,
    containerColor: Color = MaterialTheme.colorScheme.onSurface,
    onClose: () -> Unit = {},
    content: @Composable (Int) -> Unit,
) {
    Box(modifier = modifier) {
        if (isHorizontal) {
            // Both branches size the pager to fill the box, so the indicator and the close icon
            // always overlay page content rather than taking their own space.
            HorizontalPager(state = state, modifier = Modifier.fillMaxSize()) { page ->
                content(page)
            }
        } else {
            VerticalPager(state = state, modifier = Modifier.fillMaxSize()) { page ->
                content(page)
            }
        }
        // Declared after the pager, so it draws above the pages. It always uses the theme primary
        // color for the active indicator and gray for the others, replacing PagerIndicatorX's own
        // defaults.
        PagerIndicatorX(
            modifier = Modifier.align(alignment).padding(16.dp),
            pagerState = state,
            isHorizontal = isHorizontal,
            activeColor = MaterialTheme.colorScheme.primary,
            inactiveColor = Color.Gray,
        )
        // Off by default; FullscreenCarousel leaves it off and draws its own close button on each
        // page. Here containerColor is used only as the icon's tint.
        if (showClose) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .clickable { onClose() },
                tint = containerColor,
            )
        }
    }
}
