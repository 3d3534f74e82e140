package ui.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's text button. */
@Composable
fun AppButton(modifier: Modifier = Modifier, text: String, colors: ButtonColors = ButtonDefaults.buttonColors(), onClick: () -> Unit) =
    Button(onClick, modifier, colors = colors) { Text(text) }
