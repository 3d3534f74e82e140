/*
 * Compose UI for notifications: a bell icon with a count badge, a swipeable card for one
 * NotificationBrief, a paged list of those cards, and a sticky area that holds a sign-in prompt
 * above pinned notifications. NotificationCard is the shared building block. NotificationListView
 * and StickyNotification each pass it their own CardColors and send dismissals to an onClose
 * callback from the caller, so read state and removal are handled outside these composables. An
 * action link leaves a card only as a trimmed redirect URL string given to a callback.
 * StickyNotification opens that URL through a UrlOpener it remembers across recompositions.
 */
package notifications.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.Authentication
import app.main.UrlOpener
import ui.dialogs.MarkdownText
import ui.dialogs.lazyColumnWithLoading as pagedLazyColumn
import components.statelessSurface
import ui.dialogs.titleX
import modules.common.features.notifications.models.NotificationBrief
import paging.PaginatedData
import app.display.SpacerDimens
import app.display.VerticalSpacer
import app.display.parseHexColor
import shared.trimText

@Composable
fun NotificationBellIcon(
    onLaunch: suspend () -> Unit = {},
    count: Long,
    onClick: () -> Unit,
) {
    // Because the key is Unit, onLaunch runs once when the icon enters composition. It does not
    // run again when a new count recomposes the icon, and it is cancelled if the icon leaves
    // composition.
    LaunchedEffect(key1 = Unit) { onLaunch() }

    IconButton(
        onClick = onClick,
        colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.primary)
    ) {
        BadgedBox(
            badge = {
                if (count > 0) {
                    Badge(containerColor = Color.Red, contentColor = Color.White) {
                        Text(count.toString())
                    }
                }
            }
        ) {
            // The bell shrinks from 26dp to 24dp while a badge is shown.
            Icon(
                imageVector = Icons.Filled.Notifications,
                contentDescription = "Notifications",
                modifier = Modifier.size(if (count > 0) 24.dp else 26.dp)
            )
        }
    }
}

@Composable
fun NotificationCard(
    modifier: Modifier = Modifier,
    notification: NotificationBrief,
    onDismiss: (NotificationBrief) -> Unit,
    isRead: Boolean = false,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        contentColor = MaterialTheme.colorScheme.onSurface
    ),
    onActionClick: (String) -> Unit,
) {
    // This is how far the card must travel before a swipe counts. positionalThreshold works in
    // pixels, so the value is converted with the current density.
    val swipeThreshold = 96.dp
    val density = LocalDensity.current
    // confirmValueChange always returns false, so the state never settles in a dismissed position.
    // An end-to-start swipe past the threshold only fires onDismiss. A start-to-end swipe is also
    // refused and calls nothing.
    val dismissState = rememberSwipeToDismissBoxState(
        // Swiping end-to-start dismisses; the card always snaps back.
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) {
                onDismiss(notification)
            }
            false
        },
        positionalThreshold = { with(density) { swipeThreshold.toPx() } }
    )
    val cornerRadius = 12.dp

    // The background is revealed behind the card during a swipe. Its icon sits at CenterEnd, the
    // side an end-to-start swipe uncovers. It is clipped with the same cornerRadius so it matches
    // the card's shape.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
            Box(
                modifier = Modifier.fillMaxSize()
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(MaterialTheme.colorScheme.tertiaryContainer)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                Icon(
                    imageVector = Icons.Filled.Done,
                    contentDescription = "Mark as read",
                    tint = MaterialTheme.colorScheme.onTertiaryContainer
                )
            }
        }
    ) {
        // This is the accent color for the action link and the Dismiss button. A null actionColor
        // falls back to gray.
        val color = notification.actionColor?.let { parseHexColor(it) } ?: Color.Gray
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(cornerRadius),
            colors = colors
        ) {
            Box(Modifier.fillMaxWidth()) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    titleX(
                        text = notification.title,
                        color = colors.contentColor
                    )
                    VerticalSpacer()
                    // A null description becomes an empty string before trimText, so MarkdownText
                    // always receives non-null text.
                    val desc = trimText(notification.description ?: "")
                    MarkdownText(text = desc, color = colors.contentColor, style = MaterialTheme.typography.bodySmall)
                    val action = notification.redirectUrl?.trim()
                    if (action != null) {
                        // clip comes before clickable, so the ripple is pill-shaped. padding comes
                        // after it, so the tap area includes the 8dp padding around the text and
                        // icon.
                        Row(
                            modifier = Modifier.align(Alignment.End)
                                .clip(RoundedCornerShape(50))
                                .clickable { onActionClick(action) }
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("Okay", color = color)
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                                contentDescription = "Open",
                                modifier = Modifier.size(12.dp),
                                tint = color
                            )
                        }
                    }
                }
                // Read cards get a top-right Dismiss button that calls the same onDismiss as the
                // swipe. NotificationListView never sets isRead, so there it stays false;
                // StickyNotification always passes true.
                if (isRead) {
                    IconButton(
                        onClick = { onDismiss(notification) },
                        modifier = Modifier.align(Alignment.TopEnd),
                        colors = IconButtonDefaults.iconButtonColors(contentColor = color)
                    ) {
                        Text("Dismiss")
                    }
                }
            }
        }
    }
}

@Composable
fun NotificationListView(
    modifier: Modifier = Modifier,
    onLaunch: suspend () -> Unit,
    paginatedData: PaginatedData<NotificationBrief>,
    onClose: (NotificationBrief) -> Unit = {},
    onItemActionClick: (String) -> Unit,
) {
    Box(modifier) {
        // Card colors are chosen from each item's read flag. Unread items use secondaryContainer
        // to stand out from read ones on surfaceContainer. The item index is ignored, and swiping
        // is the only way to dismiss a card here because isRead is left false.
        pagedLazyColumn(onLaunch, paginatedData) { notification, _ ->
            val bgColor =
                if (notification.read)
                    CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainer,
                        contentColor = MaterialTheme.colorScheme.onSurface
                    )
                else
                    CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                    )

            NotificationCard(
                notification = notification,
                onDismiss = onClose,
                colors = bgColor,
                onActionClick = onItemActionClick
            )
        }
    }
}

@Composable
fun StickyNotification(
    modifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = SpacerDimens.horizontalPadding),
    onDismissAction: () -> Unit = {},
    authentication: Authentication,
    loadingView: @Composable () -> Unit,
    notifications: PaginatedData<NotificationBrief>,
    onClose: (NotificationBrief) -> Unit,
) {

    // visible is remembered local state and is not persisted. Closing the prompt hides it only
    // while this composable stays in composition, and it returns when StickyNotification is
    // composed anew.
    var visible by remember { mutableStateOf(true) }
    // The prompt needs both visible and not authenticated. isAuthenticated is checked again on
    // every recomposition.
    if (visible && !authentication.isAuthenticated()) {
        // clickable comes before clip and background, so the sign-in tap region is the whole
        // rectangular box, not just the pill shape.
        Box(
            modifier = modifier
                .clickable { authentication.signIn() }
                .clip(RoundedCornerShape(50))
                .background(Color.Green.copy(alpha = 0.1f))
        ) {
            val text = "Your learning experience gets a lot better \nwhen you **sign in**!"
            MarkdownText(
                modifier = Modifier.padding(8.dp).align(Alignment.Center),
                text = text,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                style = MaterialTheme.typography.bodySmall
            )
            // The close icon has its own clickable, which takes the tap. Tapping it hides the
            // prompt without running the box's sign-in handler.
            Icon(
                painter = rememberVectorPainter(Icons.Filled.Close),
                contentDescription = "Close",
                modifier = Modifier.align(Alignment.TopEnd)
                    .clickable { visible = false }
                    .padding(top = 8.dp, end = 16.dp)
                    .size(16.dp),
                tint = MaterialTheme.colorScheme.onTertiaryContainer
            )
        }
        VerticalSpacer()
    }
    // statelessSurface receives the paged notifications and the loading view. The error slot is
    // empty, so an error renders nothing here.
    statelessSurface(
        onDismissAction,
        notifications,
        loading = loadingView,
        error = {},
    ) { page ->
        val urlOpener = remember { UrlOpener() }
        // captureContext runs on each composition of the page content, so it has run before any
        // card click reaches openUrl.
        urlOpener.captureContext()
        // The caller's modifier is reused here, and it is also applied to the sign-in box, so both
        // blocks share the same width and horizontal padding.
        Column(modifier) {
            // Every item of the page is rendered at once in a plain Column, not lazily. Missing
            // hex colors fall back to primaryContainer and onPrimaryContainer.
            page.content.forEach { item ->
                val bgColor = item.backgroundColor?.let { parseHexColor(it) } ?: MaterialTheme.colorScheme.primaryContainer
                val txtColor = item.textColor?.let { parseHexColor(it) } ?: MaterialTheme.colorScheme.onPrimaryContainer
                val colors =
                    CardDefaults.cardColors(containerColor = bgColor, contentColor = txtColor)

                // isRead is true, so every sticky card shows a Dismiss button in addition to
                // supporting the swipe.
                NotificationCard(
                    notification = item,
                    onDismiss = onClose,
                    isRead = true,
                    colors = colors,
                    onActionClick = { action ->
                        urlOpener.openUrl(action)
                    },
                )
                // A spacer follows each card, including the last.
                VerticalSpacer()
            }
        }
    }
}
