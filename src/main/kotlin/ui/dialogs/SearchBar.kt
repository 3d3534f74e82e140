package ui.dialogs

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import validation.TextValidator
import validation.ValidatedText

/** A one-line search field: each change is validated and passed on; Done runs [onSearch]. */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    placeholder: String = "",
    text: String,
    validator: TextValidator? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    shape: Shape = RectangleShape,
    leadingIcon: (@Composable () -> Unit)? = null,
    onValidate: (ValidatedText) -> Unit,
    onSearch: () -> Unit,
    colors: TextFieldColors = TextFieldDefaults.colors(),
) = OutlinedTextFieldV2(
    text = text,
    onTextChanged = onValidate,
    onDone = onSearch,
    label = placeholder,
    placeholder = placeholder,
    modifier = modifier,
    leadingIcon = leadingIcon,
    keyboardOptions = keyboardOptions,
    singleLine = true,
    shape = shape,
    colors = colors,
    errorMapper = validator
)
