package buttons

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A button whose [content] shows its own loading state. */
@Composable
fun LoadingButton(modifier: Modifier = Modifier, content: @Composable () -> Unit, onClick: () -> Unit) {
    // Always enabled: taps call onClick even while content shows loading.
    Button(onClick = onClick, modifier = modifier) { content() }
}
