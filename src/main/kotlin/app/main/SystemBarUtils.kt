/*
 * Offers the remembered share handler; it must be called from composition.
 */
package app.main

import androidx.compose.runtime.Composable
import sharing.ShareHandler
import sharing.rememberShareHandler

object SystemBarUtils {
    @Composable
    fun getShareHandler(): ShareHandler = rememberShareHandler()
}
