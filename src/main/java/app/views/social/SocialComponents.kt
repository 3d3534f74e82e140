/*
 * Provides a heart that switches between an outlined and a filled icon when tapped and reports the
 * new state, and a round, bordered profile image loaded through showImage. The heart keeps its own
 * toggle state, so after it first appears it changes only through its own taps.
 */
package app.views.social

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ui.dialogs.showImage

@Composable
fun AnimatedHeartIcon(
    liked: Boolean,
    onToggle: (Boolean) -> Unit,
    onLongPress: () -> Unit,
    activeColor: Color = MaterialTheme.colorScheme.primary,
    inactiveColor: Color = Color.Red
) {

    // Local toggle state, seeded from [liked] on first composition only
    val state = remember { mutableStateOf(liked) }

    // A tap flips the state first and then reports it, so an outlined heart (false) calls
    // onToggle(true). A long press only calls onLongPress and leaves the state unchanged.
    Box(
        modifier = Modifier
            .combinedClickable(
                onClick = {
                    state.value = !state.value
                    onToggle(state.value)
                },
                onLongClick = onLongPress
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Both icons sit in the same top-start corner of the Box and only one is visible at a
        // time, so on a toggle one animates out while the other animates in.
        AnimatedVisibility(visible = !state.value) {
            Icon(
                imageVector = Icons.Default.FavoriteBorder,
                contentDescription = "React",
                tint = activeColor
            )
        }

        AnimatedVisibility(visible = state.value) {
            Icon(
                imageVector = Icons.Default.Favorite,
                contentDescription = "React",
                tint = inactiveColor
            )
        }
    }
}

@Composable
fun ProfilePhoto(
    url: String,
    contentDescription: String = "",
    borderColor: Color = Color.Gray,
    modifier: Modifier = Modifier
) {

    // A percent corner size of 100 rounds the corners as far as the shorter side allows, so a
    // square image is drawn as a circle.
    val shape = RoundedCornerShape(100)

    // Clip and border use one shape so the border follows the rounded edge, and the caller's
    // modifier is chained after both.
    showImage(
        url,
        modifier = Modifier
            .clip(shape)
            .border(BorderStroke(1.dp, borderColor), shape)
            .then(modifier),
        contentDescription = contentDescription,
        placeholder = ImageDefaults.placeholder(),
        contentScale = ContentScale.Crop
    )
}
