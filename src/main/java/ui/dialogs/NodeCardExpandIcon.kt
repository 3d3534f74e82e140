/*
 * Builds a composable lambda that draws a 24 dp icon, tinted with the card's content color, whose
 * drawable is picked by the captured expanded flag; the "Expand" description stays the same in
 * both states.
 */
package ui.dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources2.generatedIcon5
import app.resources2.generatedIcon6
import androidx.compose.material3.CardColors
import org.jetbrains.compose.resources.painterResource
import resources.Res

/**
 * Expand/collapse icon of a wide node card; the icon follows [expanded].
 */
internal fun nodeCardExpandIcon(
    expanded: Boolean,
    colors: CardColors,
): @Composable () -> Unit = {
    val modifier: Modifier = Modifier.size(24.dp)
    val painter =
        if (expanded) {
            // The flag is captured when the lambda is built, so showing the other state needs a
            // new call to nodeCardExpandIcon.
            painterResource(Res.drawable.generatedIcon6)
        } else {
            painterResource(Res.drawable.generatedIcon5)
        }
    Icon(
        painter,
        "Expand",
        modifier,
        colors.contentColor,
    )
}
