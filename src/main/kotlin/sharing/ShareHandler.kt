/*
 * Wraps a text in a plain-text send intent and opens the system chooser; a composable helper keeps
 * one handler per context.
 */
package sharing

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** Hands a text to the system share sheet (an ACTION_SEND chooser). */
class ShareHandler(private val context: Context) {

    fun share(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start the
        // chooser.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun shareText(text: String) = share(text)

    operator fun invoke(text: String) = share(text)
}

@Composable
fun rememberShareHandler(): ShareHandler {
    val context = LocalContext.current
    return remember(context) { ShareHandler(context) }
}
