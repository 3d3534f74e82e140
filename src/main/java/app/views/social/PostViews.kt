/*
 * Renders a social post as a feed card: an author header with an age label and an optional edited
 * marker, a markdown body, an image block, and a footer of comment and share buttons, closed by a
 * divider. PostView builds the layout and passes the post's image URLs to PostImages, which picks
 * a layout by image count and hands the scrolling case to the imageRow extension. All interaction
 * leaves through a single onClick callback. It receives null for a tap on the card body, or a
 * PostAction for a footer button. relativeTime turns the creation instant into the short age shown
 * in the header.
 */
package app.views.social

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Comment
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import ui.dialogs.MarkdownText
import ui.dialogs.metaTextX
import ui.dialogs.showImage
import ui.dialogs.titleX
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import modules.common.features.social.posts.models.PostBrief
import app.display.VerticalSpacer

/**
 * Full feed card view for a single post.
 * Handles text content, author header, edit label, and image grid.
 */
@Composable
fun PostView(
    modifier: Modifier = Modifier,
    post: PostBrief,
    onClick: (PostAction?) -> Unit
) {
    // Read here, in composable scope, because a composition local cannot be read inside the
    // non-composable click lambdas of the footer buttons.
    val feedback = LocalHapticFeedback.current
    // Padding comes before clickable, so the 16dp margin lies outside the tappable area; taps on
    // the footer buttons are consumed by those buttons instead of reaching this handler.
    Column(
        modifier = modifier
            .padding(16.dp)
            .clickable { onClick(null) }
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = Icons.Default.AccountCircle,
                contentDescription = "Profile picture",
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape),
                tint = MaterialTheme.colorScheme.primary
            )
            Column(modifier = Modifier.padding(start = 8.dp), verticalArrangement = Arrangement.Top) {
                titleX(post.postedByResolved)
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    metaTextX(relativeTime(post.createdAt))
                    // Only the presence of updatedAt matters; its value is never compared with
                    // createdAt.
                    if (post.updatedAt != null) {
                        metaTextX(
                            " • Edited",
                            typography = MaterialTheme.typography.bodySmall,
                            color = Color.Gray
                        )
                    }
                }
            }
        }
        VerticalSpacer()

        // Markdown
        MarkdownText(text = post.content, style = MaterialTheme.typography.bodyMedium)
        VerticalSpacer()

        PostImages(post.images)

        VerticalSpacer()

        // Footer: Comment + Share
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The haptic pulse runs before the callback, so it still fires if the handler
            // navigates away; each button reports its own PostAction rather than null.
            IconButton(onClick = { feedback.performHapticFeedback(HapticFeedbackType.LongPress); onClick(PostAction.COMMENT) }) {
                Icon(Icons.Default.Comment, contentDescription = "Comment")
            }
            IconButton(onClick = { feedback.performHapticFeedback(HapticFeedbackType.LongPress); onClick(PostAction.SHARE) }) {
                Icon(Icons.Default.Share, contentDescription = "Share")
            }
        }
        Divider()
    }
}

@Composable
fun PostImages(images: List<String>) {

    // The layout is chosen by exact count: one image, two images, or anything else, which covers
    // both an empty list and three or more images.
    when {
        // A single image spans the full width and is cropped to 16:9, so its height follows the
        // card width.
        images.size == 1 -> {
            Card {
                showImage(
                    url = images[0],
                    contentDescription = "Post image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
                    contentScale = ContentScale.Crop
                )
            }
        }

        images.size == 2 -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives each of the two cards half of the width left after the 8dp gap,
                // and the square crop makes both cards the same height.
                images.forEach { url ->
                    Card(modifier = Modifier.weight(1f)) {
                        showImage(
                            url = url,
                            contentDescription = "Post image",
                            modifier = Modifier
                                .aspectRatio(1f),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }

        else -> {
            // An empty list also reaches this branch and produces a row with no items; three or
            // more images scroll horizontally.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                imageRow(images)
            }
        }
    }
}

/**
 * Items are created by index, and each is looked up from the list. A lazy row measures children
 * with unbounded width, so the fixed 180dp width is what lets aspectRatio derive a height: 180 /
 * 16 * 9 = 101.25dp.
 */
private fun LazyListScope.imageRow(images: List<String>) {
    items(images.size) { index ->
        val url = images[index]

        Card {
            showImage(
                url = url,
                contentDescription = "Post image",
                modifier = Modifier
                    .width(180.dp)
                    .aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop
            )
        }
    }
}

// Short elapsed-time label in whole seconds, minutes, hours or days.
fun relativeTime(instant: Instant): String {
    // Elapsed time is measured from the current system clock, and each unit uses integer division,
    // which truncates. For example, 90s gives "1m", 7199s gives "1h", and 86400s gives "1d".
    val duration = Clock.System.now() - instant
    val s = duration.inWholeSeconds
    return when {
        s < 60 -> "${s}s"
        s < 3600 -> "${s / 60}m"
        s < 86400 -> "${s / 3600}h"
        else -> "${s / 86400}d"
    }
}
