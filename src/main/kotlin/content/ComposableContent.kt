package content

import androidx.compose.runtime.Composable

/** A piece of UI carried as a value, e.g. the extra view in a chat bubble. */
typealias ComposableContent = @Composable () -> Unit
