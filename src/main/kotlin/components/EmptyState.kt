/*
 * Shows a centred message with a retry button under it, for screens with nothing to list.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Nothing to show: [title], and a button labelled [retryButtonText] that runs [onRetry]. */
@Composable
fun emptyState(
    paddingValues: PaddingValues = PaddingValues(),
    title: String,
    retryButtonText: String,
    onRetry: () -> Unit,
) {
    // The caller's padding goes on first and 24 dp more inside it, so they add up: 16 dp from a
    // scaffold puts the text 40 dp in.
    Column(
        Modifier.fillMaxWidth().padding(paddingValues).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Centring matters when the title wraps to several lines.
        Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        // Retrying is left wholly to onRetry; the button keeps no state and is always enabled.
        Button(onClick = onRetry) { Text(retryButtonText) }
    }
}
