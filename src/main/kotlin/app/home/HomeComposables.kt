package app.home

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shared pieces of the home content. */
internal object HomeComposables {
    /** Where a node's progress ring goes, until the progress arrives. */
    val progressLoading: @Composable () -> Unit = { CircularProgressIndicator(Modifier.size(24.dp)) }
}
