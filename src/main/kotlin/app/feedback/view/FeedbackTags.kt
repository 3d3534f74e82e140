/*
 * Helpers for drawing report tags. TagsRow draws text and an icon in one colour inside a 1 dp
 * outline with 8 dp rounded corners. Extensions give FeedbackCategory an icon and
 * NotificationPriority a label and a hex colour, each icon and colour chosen by position in a
 * fixed list.
 */
package app.feedback.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.main.NotificationPriority
import categories.FeedbackCategory

/** A report's tag: [text] and [endIcon] in [textColor], in an outline of the same colour. */
@Composable
fun TagsRow(text: String, textColor: Color, endIcon: ImageVector) {
    // The border is applied before the padding, so the outline surrounds the padded content.
    Row(
        Modifier.border(1.dp, textColor, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, color = textColor, style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.width(4.dp))
        // With a null content description, screen readers skip the icon and read only the text
        // beside it.
        Icon(endIcon, contentDescription = null, tint = textColor, modifier = Modifier.size(16.dp))
    }
}

/**
 * Picked by ordinal from eight icons, so the list order must match the enum's declaration order,
 * and it covers ordinals 0 to 7.
 */
val FeedbackCategory.icon: ImageVector
    get() = listOf(
        Icons.Default.Info, Icons.Default.VisibilityOff, Icons.Default.PersonOff, Icons.Default.ThumbDown,
        Icons.Default.ReportProblem, Icons.Default.Block, Icons.Default.Warning, Icons.Default.RecordVoiceOver,
    )[ordinal]

/**
 * Lower-cases the name and capitalises its first letter, so a name such as HIGH reads "High";
 * underscores stay.
 */
val NotificationPriority.label: String get() = name.lowercase().replaceFirstChar { it.uppercase() }

/**
 * Returns hex strings, not Color values, picked by ordinal from five entries. The order must
 * follow the enum's, and it covers ordinals 0 to 4.
 */
val NotificationPriority.color: String get() = listOf("#607D8B", "#1E88E5", "#FB8C00", "#E53935", "#B71C1C")[ordinal]
