package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Gives a dialog without the platform's default width its width: the screen less 16 dp a side. */
@Composable
fun DialogContainer(content: @Composable () -> Unit) {
    // Padding comes after fillMaxWidth, so the 16 dp come out of the full width: a 360 dp screen
    // leaves 328 dp.
    Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
        content()
    }
}
