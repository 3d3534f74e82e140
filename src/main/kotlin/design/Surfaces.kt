package design

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The card a question sits on. */
@Composable
fun CardSurface(content: @Composable () -> Unit) = Card(Modifier.fillMaxSize()) { content() }

/** The pill one option of a question sits in. */
@Composable
fun OptionSurface(content: @Composable () -> Unit) = Surface(shape = RoundedCornerShape(50), content = content)
