/*
 * Draws an empty page as a centred message with one action button below it.
 */
package app.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.display.ScreenDimens

/** A page with nothing to show: [message], and a button labelled [actionLabel] that runs [action]. */
@Composable
fun noContentView(paddingValues: PaddingValues, message: String, actionLabel: String, action: () -> Unit) {
    // The scaffold's padding is applied first, then the screen padding; spacedBy with
    // CenterVertically both spaces the two children and centres the pair as a group.
    Column(
        Modifier.fillMaxSize().padding(paddingValues).padding(ScreenDimens.padding),
        verticalArrangement = Arrangement.spacedBy(ScreenDimens.padding, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Centred text alignment keeps each line of a wrapped message centred, not only the block.
        Text(message, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        Button(onClick = action) { Text(actionLabel) }
    }
}
