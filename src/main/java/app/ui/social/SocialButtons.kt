/*
 * Renders a column of icon buttons, one per definition, each drawing its icon and calling its
 * action when clicked.
 */
package app.ui.social

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun SocialButtons(
    buttonDef: Set<SocialButtonDef>,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    modifier: Modifier = Modifier
        .background(MaterialTheme.colorScheme.background)
) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        // Buttons appear in the set's iteration order. Because the definitions are data classes
        // holding lambdas, two entries count as duplicates only when they share the same name and
        // the same lambda instances.
        for (button in buttonDef) {
            IconButton(onClick = button.action) {
                button.icon()
            }
        }
    }
}
