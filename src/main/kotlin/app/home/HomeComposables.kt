package app.home

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Slot contents the home content's pieces share. */
internal object HomeComposables {
    val eventListHeader: @Composable () -> Unit = {
        Text("Your reminders", style = MaterialTheme.typography.titleSmall)
    }

    /** Where a node's progress ring goes, until the progress arrives. */
    val progressLoading: @Composable () -> Unit = { CircularProgressIndicator(Modifier.size(24.dp)) }
}
