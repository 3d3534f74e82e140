/*
 * Holds shared composable pieces: two spacer lambdas for lazy list items, plus a white "Skip"
 * label and a white close icon.
 */
package ui.dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.display.VerticalSpacer

object SequentialDisplayComposables {
    /**
     * sequentialItem passes 8 to VerticalSpacer, twice the 4 that spacerItem passes.
     */
    val sequentialItem: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(8) }
    val spacerItem: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(4) }

    val skipText: @Composable () -> Unit = {
        Text("Skip", color = Color.White, fontSize = 16.sp)
    }

    val closeIcon: @Composable () -> Unit = {
        val painter = rememberVectorPainter(Icons.Filled.Close)
        Icon(painter, "Close Dialog", Modifier.size(24.dp), Color.White)
    }
}
