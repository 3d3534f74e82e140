/*
 * Draws a chat transcript with Compose. ChatView lays out a lazy column holding one
 * ChatMessageItem per message through ChatItemsContent, then any caller-supplied items, then a
 * trailing spacer. ChatMessageItem styles each bubble by sender, lets a message's own colours
 * override the theme, and shows linked text or a paragraph, plus an optional embedded view and
 * share button. Presses on the row and on the plain paragraph go to onClick and onLongClick, and
 * the share button sends the message text through onLinkClick.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.HyperlinkedText
import ui.dialogs.TextViews.WParagraph
import sharing.rememberShareHandler

@Composable
fun ChatMessageItem(
    message: ChatMessage,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
) {
    // One corner is square to form a tail: user bubbles square off bottom-end, others top-start,
    // and the other three corners are rounded at 24dp.
    val shape = RoundedCornerShape(
        topStart = if (message.isSentByUser) 24.dp else 0.dp,
        topEnd = 24.dp,
        bottomStart = 24.dp,
        bottomEnd = if (message.isSentByUser) 0.dp else 24.dp
    )

    // A non-null bgColor on the message wins; otherwise user messages get primary and others get
    // secondary. txtColor follows the same rule on the next line, with onSurface for others.
    val containerColor = message.bgColor ?: if (message.isSentByUser) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
    val textColor = message.txtColor ?: if (message.isSentByUser) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
    val alignment = if (message.isSentByUser) TextAlign.End else TextAlign.Start

    // The row fills the width so horizontalArrangement can push user bubbles to the end and others
    // to the start. Its clickable covers the empty space beside the bubble too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick,
            )
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = if (message.isSentByUser) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .background(containerColor, shape)
                .padding(12.dp)
                .widthIn(max = if (message.view == null) 250.dp else 350.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // HyperlinkedText gets an empty onClick, so onLinkClick is reached only from the
                // share button below.
                if (message.url != null) {
                    HyperlinkedText(
                        text = message.text,
                        url = message.url,
                        color = textColor,
                        onClick = {},
                        textAlign = alignment
                    )
                } else {
                    // The paragraph carries its own combinedClickable with the same callbacks, so
                    // presses on the text act like presses on the row. The trailing 10 is passed
                    // positionally.
                    WParagraph(
                        text = message.text,
                        modifier = Modifier.combinedClickable(
                            onLongClick = onLongClick,
                            onClick = onClick,
                        ),
                        color = textColor,
                        textStyle = MaterialTheme.typography.bodyLarge,
                        textAlign = alignment,
                        10,
                    )
                }
                // The optional composable is drawn beneath the text inside the same bubble.
                message.view?.invoke()
            }

        }

        // The share button appears only when message.share is true. It sits beside the bubble,
        // vertically centred, and sends message.text to onLinkClick.
        if(message.share){
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 12.dp),
                onClick = { onLinkClick(message.text) },
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = Color.Gray.copy(alpha = 0.3f),
                    contentColor = Color.Gray,
                ),
                content = {
                    Text(
                        text = "share",
                    )
                    Icon(
                        imageVector = Icons.Default.Share,
                        contentDescription = "Share",
                        modifier = Modifier.size(18.dp),
                    )
                }
            )
        }
    }
}

@Composable
fun ChatView(
    modifier: Modifier = Modifier,
    messages: List<ChatMessage>,
    listState: LazyListState,
    extraContent: LazyListScope.() -> Unit = {},
) {
    val shareUtil = rememberShareHandler()
    val hapticFeedback = LocalHapticFeedback.current
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp, vertical = 0.dp),
        state = listState,
        contentPadding = PaddingValues(vertical = 50.dp),
        reverseLayout = false,
        verticalArrangement = Arrangement.Center,
    ) {
        // This is rebuilt each time the list content lambda runs, capturing the current messages,
        // haptic feedback and share handler.
        val itemsContent = ChatItemsContent(messages, hapticFeedback, shareUtil)
        // A null key leaves items keyed by position, and {null} gives every item the same null
        // content type. Because the count is messages.size, renderItem always gets a valid index.
        items(
            messages.size, null, {null},
            itemContent = { index -> itemsContent.renderItem(this, index) }
        )
        extraContent.invoke(this)
        // The 80dp spacer is always the last item, after extraContent, so the final entries can
        // scroll clear of the bottom edge on top of the 50dp content padding.
        item { Row { Spacer(Modifier.height(80.dp)) } }
    }
}
