/*
 * Lays out the loading screen as one centred column spaced by ScreenDimens.padding. It holds a 160
 * dp image when imageUrl is set, the title when set, a determinate progress bar and the message.
 */
package app.draleto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.display.ScreenDimens
import coil3.compose.AsyncImage

/** The voting screen while its poll loads: the header it was opened with, a progress bar and [message]. */
@Composable
fun LoadingView(title: String?, imageUrl: String?, progress: Float, message: String) {
    Column(
        Modifier.fillMaxWidth().padding(ScreenDimens.padding),
        verticalArrangement = Arrangement.spacedBy(ScreenDimens.padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title also serves as the image's content description and may be null.
        imageUrl?.let { AsyncImage(it, title, Modifier.fillMaxWidth().height(160.dp)) }
        title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
        // Passing progress as a lambda lets the bar read the current value when it draws.
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        Text(message, style = MaterialTheme.typography.bodyMedium)
    }
}
