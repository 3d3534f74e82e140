/*
 * Shows the create-label dialog only while LabelVM's createDialog flow holds a value, and submits
 * a trimmed, non-blank name.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modules.labels.viewmodel.LabelVM
import ui.dialogs.OutlinedTextFieldV2
import ui.dialogs.showCustomDialog
import validation.ValidatedText
import validation.validator

/** The FAB's create-label dialog while LabelVM holds one open: a name, refused while empty, and Create. */
@Composable
fun CreateLabelDialog(labelVm: LabelVM, labelNameHint: String) {
    // The first component of the open value is the dialog's title. Returning before remember drops
    // the typed name, so each reopening starts from an empty field.
    val open = labelVm.createDialog.collectAsState().value ?: return
    var name by remember { mutableStateOf(ValidatedText("", false)) }
    // Dismissing resets createDialog to null, and the next recomposition then returns early above.
    showCustomDialog(title = open.first, onDismiss = { labelVm.createDialog.value = null }) {
        Column(Modifier.padding(16.dp)) {
            // Each edit replaces name with the field's result, so isValid follows the validator;
            // for example, "   " is refused.
            OutlinedTextFieldV2(
                text = name.value,
                onTextChanged = { name = it },
                label = labelNameHint,
                singleLine = true,
                errorMapper = validator("A label needs a name", check = { it.isNotBlank() })
            )
            // Only trimmed text reaches createLabel, so "  Work " becomes "Work".
            Button(enabled = name.isValid, onClick = { labelVm.createLabel(name.value.trim()) }) { Text("Create") }
        }
    }
}
