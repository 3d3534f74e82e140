/*
 * Draws a full-width banner in a column: a header row with a tag title and optional reminder and
 * search icon buttons, then the banner text, then optional caller content. Tap and long-press
 * handlers apply only to the text area, while each icon button calls its own callback.
 */
package ui.dialogs

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.display.VerticalSpacer
import ui.dialogs.TextViews.LiveUpdateTextView

/**
 * Only onClick is required. The icon buttons appear only when their ImageVector is given, and the
 * extra content appears only when content is non-null.
 */
@Composable
fun TopBanner(
    tag: String,
    text: String,
    color: Color = MaterialTheme.colorScheme.surface,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    searchIcon: ImageVector? = null,
    onSearch: () -> Unit = { },
    reminderIcon: ImageVector? = null,
    onReminder: () -> Unit = {},
    onLongClick: () -> Unit = {},
    onClick: () -> Unit,
    content: (@Composable () -> Unit)? = null
) {

    // This 500 ms FastOutSlowIn tween is used only as the animationSpec passed to
    // LiveUpdateTextView below.
    val animationSpec = tween<Float>(durationMillis = 500, easing = FastOutSlowInEasing)
    // The banner text is drawn in a dimmed variant of the text color
    val bannerTextColor = textColor.copy(alpha = 0.5f)
    val textAlign = TextAlign.Center
    // This modifier is applied only to LiveUpdateTextView, so taps on the tag or the icons never
    // reach onClick or onLongClick. The 36 dp minimum height keeps a tappable area even when the
    // text is empty.
    val modifier = Modifier
        .padding(horizontal = 5.dp)
        .heightIn(min = 36.dp)
        .combinedClickable(
            onLongClick = onLongClick,
            onClick = onClick
        )
    val textStyle = MaterialTheme.typography.bodyLarge
    // The background is drawn behind the whole column, so the tag row, the text and any extra
    // content all share the same color.
    Column(
        modifier = Modifier
            .background(color)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With Arrangement.Start the icon group follows directly after the tag instead of being
        // pushed to the far edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Text(
                text = tag,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleLarge
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The reminder button comes before the search button, and both use the same
                // container and content colors.
                reminderIcon?.let {
                    IconButton(
                        onClick = onReminder,
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.secondaryContainer,
                            contentColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        Icon(imageVector = it, contentDescription = "Reminder")
                    }
                }
                searchIcon?.let {
                    IconButton(
                        onClick = onSearch,
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.secondaryContainer,
                            contentColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        Icon(imageVector = it, contentDescription = "Search")
                    }
                }
            }
        }
        // Uses VerticalSpacer's default spacing, while the gap before the extra content below
        // passes 2 explicitly.
        VerticalSpacer()
        // The dimmed bannerTextColor is passed as lastColor, and dynamicColor is set to
        // transparent.
        LiveUpdateTextView(
            text = text,
            modifier = modifier,
            lastColor = bannerTextColor,
            animationSpec = animationSpec,
            dynamicColor = Color.Transparent,
            textStyle = textStyle,
            textAlign = textAlign
        )
        // Both the 2-spacing gap and the content are skipped when content is null, so nothing is
        // added after the text.
        if (content != null) {
            VerticalSpacer(spacing = 2)
            content()
        }
    }
}
