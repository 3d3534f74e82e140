/*
 * Lists a question's options by title after an answer, prefixing correct ones with a tick and
 * putting the user's own on a highlight background.
 */
package fentatix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A question's options after an answer: the correct ones ticked, the user's own on [selectedColor]. */
@Composable
fun basicResultOptions(
    allOptions: Set<String>,
    correctOptions: Set<String>,
    selfVoteOptions: Set<String>,
    selectedColor: Color,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Rows follow the iteration order of allOptions, so titles found only in correctOptions or
        // selfVoteOptions never appear; one option can carry both the tick and the highlight.
        allOptions.forEach { option ->
            Text(
                if (option in correctOptions) "✓ $option" else option,
                Modifier.fillMaxWidth().background(if (option in selfVoteOptions) selectedColor else Color.Transparent).padding(8.dp),
            )
        }
    }
}
