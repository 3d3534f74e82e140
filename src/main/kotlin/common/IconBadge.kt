/*
 * Draws centred text on a filled circle; the badge's size comes from the modifier, or else from
 * the text.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A round badge showing [iconName] (a short text or emoji) in [tint] on [backgroundColor]. */
@Composable
fun IconBadge(modifier: Modifier = Modifier, iconName: String, tint: Color, backgroundColor: Color) {
    // CircleShape rounds the corners by half the shorter side, so a square box gives a circle and
    // a wider one a pill.
    Box(modifier.background(backgroundColor, CircleShape), contentAlignment = Alignment.Center) {
        Text(iconName, color = tint, style = MaterialTheme.typography.titleMedium)
    }
}
