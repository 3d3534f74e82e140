package ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A small round-ended button labelled [text]. */
@Composable
fun PillButton(text: String, colors: ButtonColors = ButtonDefaults.buttonColors(), onClick: () -> Unit, modifier: Modifier = Modifier) =
    Button(onClick, modifier, shape = RoundedCornerShape(50), colors = colors) { Text(text) }
