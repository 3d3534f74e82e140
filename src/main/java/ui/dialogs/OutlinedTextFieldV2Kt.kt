/*
 * Wraps the Material 3 outlined text field with optional validation, for a caller that owns the
 * text. Each recomposition runs the validator on the current text, and each keystroke validates
 * the new text and reports it with its validity through onTextChanged. A remembered edited flag,
 * set by the first change, decides whether a failing result shows as a neutral hint or as a red
 * error. Pressing Done runs the caller's callback and then clears focus.
 */
package ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import arrow.core.Either
import arrow.core.right
import messages.toDisplayError
import theme.HelperTextColor
import validation.TextValidator
import validation.ValidatedText
import ui.dialogs.TextViews.AutoResizeTextV2 as AutoSizeText

private fun isEdited(state: MutableState<Boolean>): Boolean = state.value

private fun setEdited(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The caller's callback runs before focus is cleared, so it still sees the field as focused.
 */
private fun onKeyboardDone(onDone: () -> Unit, focusManager: FocusManager) {
    onDone.invoke()
    focusManager.clearFocus()
}

/**
 * Marks the field as edited before validating, so the recomposition after this change can already
 * show errors. Without a validator the result is always Right, so every change is reported as
 * valid.
 */
private fun handleTextChange(errorMapper: TextValidator?, text: String, onTextChanged: (ValidatedText) -> Unit, edited: MutableState<Boolean>, changed: String) {
    setEdited(edited, true)
    val validation = errorMapper?.apply(changed) ?: text.right()
    onTextChanged.invoke(ValidatedText(changed, validation.isRight()))
}

/**
 * Default for onDone, so Done only clears focus.
 */
private fun noOp() {
}

@Composable
fun OutlinedTextFieldV2(text: String, onTextChanged: (ValidatedText) -> Unit, onDone: () -> Unit = ::noOp, label: String, placeholder: String = "", enabled: Boolean = true, readOnly: Boolean = false, textStyle: TextStyle = LocalTextStyle.current, modifier: Modifier = Modifier, leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE, shape: Shape = MaterialTheme.shapes.medium, colors: TextFieldColors = OutlinedTextFieldDefaults.colors(unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainer, focusedContainerColor = MaterialTheme.colorScheme.surfaceContainer, unfocusedBorderColor = Color.Transparent), helperText: String? = null, errorMapper: TextValidator? = null) {
    val focusManager = LocalFocusManager.current
    // Remembered so the flag survives recompositions. Nothing shown here sets it back to false; it
    // resets only if the composable leaves the composition.
    val edited = remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the text passed in, not from the last keystroke.
    val validation = errorMapper?.apply(text) ?: text.right()
    // Errors are only flagged once the user has changed the text.
    val showError = validation.isLeft() && isEdited(edited)
    // A null result leaves the supporting-text slot empty. A Right result always yields a lambda,
    // even when there is no helper text to draw.
    val supportingText: (@Composable () -> Unit)? = when (validation) {
        is Either.Right -> {
            {
                if (helperText != null) {
                    // Font size ranges from bodySmall to bodyMedium, and the helper text may wrap
                    // to two lines.
                    AutoSizeText(helperText, FontSizeRange(MaterialTheme.typography.bodySmall.fontSize, MaterialTheme.typography.bodyMedium.fontSize), Modifier.fillMaxWidth().padding(bottom = 5.dp), HelperTextColor, textAlign = TextAlign.Left, maxLines = 2)
                }
            }
        }
        is Either.Left -> {
            val error = validation.value
            // On a field not yet edited, for example one first shown with empty required input,
            // the description appears in the tertiary colour and the field is not flagged as an
            // error.
            if (!isEdited(edited)) {
                // Before editing, the error's description is shown as a neutral hint.
                if (error.description.isBlank()) null else {
                    {
                        AutoSizeText(error.description, FontSizeRange(MaterialTheme.typography.bodySmall.fontSize, MaterialTheme.typography.bodyMedium.fontSize), Modifier.fillMaxWidth().padding(bottom = 5.dp), MaterialTheme.colorScheme.tertiary, textAlign = TextAlign.Left, maxLines = 1)
                    }
                }
            } else {
                // Once edited, the display error's message is shown in red on one line. A blank
                // message leaves the slot empty, though isError still flags the field.
                if (toDisplayError(error).message.isBlank()) null else {
                    {
                        AutoSizeText(toDisplayError(error).message, FontSizeRange(MaterialTheme.typography.bodySmall.fontSize, MaterialTheme.typography.bodyMedium.fontSize), Modifier.fillMaxWidth().padding(bottom = 5.dp), Color.Red, textAlign = TextAlign.Left, maxLines = 1)
                    }
                }
            }
        }
    }
    // The field shows only the text parameter, so typed input appears only after the caller passes
    // the reported text back in.
    OutlinedTextField(value = text, onValueChange = { changed -> handleTextChange(errorMapper, text, onTextChanged, edited, changed) }, modifier = modifier, enabled = enabled, readOnly = readOnly, textStyle = textStyle, label = { Text(label) }, placeholder = { Text(placeholder) }, leadingIcon = leadingIcon, trailingIcon = trailingIcon, supportingText = supportingText, isError = showError, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = KeyboardActions(onDone = { onKeyboardDone(onDone, focusManager) }), singleLine = singleLine, maxLines = maxLines, shape = shape, colors = colors)
}
