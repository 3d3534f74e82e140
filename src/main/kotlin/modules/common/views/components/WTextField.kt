/*
 * Wraps a Material 3 TextField so that a validator's rejection shows as supporting text and as the
 * error state, while the label, shape and colors pass through unchanged.
 */
package modules.common.views.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import validation.TextValidator

/** A text field that shows the validator's message under a value it rejects. */
@Composable
fun WTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    validator: TextValidator? = null,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.colors(),
) {
    // The validator runs again on every recomposition; leftOrNull keeps only a rejection, so with
    // no validator, or with an accepted value, error is null.
    val error = validator?.apply(value)?.leftOrNull()
    // When there is no error, supportingText is null, so no supporting line is drawn under the
    // field.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(label) },
        supportingText = error?.let { { Text(it.description) } },
        isError = error != null,
        shape = shape,
        colors = colors
    )
}
