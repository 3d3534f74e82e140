package animations

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's card, growing and shrinking smoothly with its content. */
@Composable
fun appCard(content: @Composable ColumnScope.() -> Unit) =
    Card(Modifier.fillMaxWidth().animateContentSize(), content = content)
