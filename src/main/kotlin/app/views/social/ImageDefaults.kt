package app.views.social

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/**
 * Each call returns a new composable lambda; nothing is cached.
 */
object ImageDefaults {
    /** What an image shows while it loads. */
    fun placeholder(): @Composable () -> Unit = { CircularProgressIndicator() }
}
