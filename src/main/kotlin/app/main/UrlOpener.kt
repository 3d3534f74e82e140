/*
 * Keeps the last composed context and launches VIEW intents through it.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** Opens links in the browser; captureContext must run in composition first. */
class UrlOpener {

    /**
     * Until captureContext runs, this is null and openUrl silently does nothing.
     */
    private var context: Context? = null

    @Composable
    fun captureContext() {
        context = LocalContext.current
    }

    fun openUrl(url: String) {
        // NEW_TASK lets startActivity work even when the context is not an Activity.
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openCustomTab(url: String) = openUrl(url)
}
