/*
 * Lays out a picker dialog body as a padded column: a title line, the caller's picker, then a 40dp
 * action row. The row puts the caller's actions at its start and Cancel and OK at its end. Each
 * button only calls onCancel or onConfirm, so any state the picker edits stays with the caller.
 */
package ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TimePickerContent(
    private val title: String,
    private val pickerContent: @Composable () -> Unit,
    private val actions: @Composable () -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                style = MaterialTheme.typography.bodyMedium
            )
            pickerContent()

            Row(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth()
            ) {
                actions()
                // The weighted spacer takes all the free width, which pushes both buttons to the
                // right edge no matter how wide the actions are.
                Spacer(modifier = Modifier.weight(1f))
                TextButton(onClick = onCancel) {
                    Text("Cancel")
                }
                TextButton(onClick = onConfirm) {
                    Text("OK")
                }
            }
        }
    }
}
