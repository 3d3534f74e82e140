package app.display

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.MainScope

/** Shows [message] on [hostState] from code that has no coroutine scope of its own. */
fun showSnackbar(hostState: SnackbarHostState, message: String) = (hostState to MainScope()).showSnackbar(message)
