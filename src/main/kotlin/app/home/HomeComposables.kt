package app.home

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Slot contents the home content's pieces share. */
internal object HomeComposables {
    val eventListHeader: @Composable () -> Unit = {
        Text("Your reminders", style = MaterialTheme.typography.titleSmall)
    }
}
