package app.screen

import app.platform.nameOf
import cafe.adriel.voyager.core.screen.Screen

/**
 * Screen keys come from the runtime class name, so renaming a Screen class changes its key.
 */
object ScreenKeys {
    /**
     * An util method to generate an automatic screen key from the
     * class name of [screen].
     */
    @JvmStatic
    fun screenKey(screen: Screen): String = screen::class.nameOf()
        .orDefaultScreenKeyNotFound()
}

/**
 * Returns this name, or throws if [ScreenKeys.screenKey]
 * fails to obtain the name of a Screen instance.
 */
private fun String?.orDefaultScreenKeyNotFound(): String
    = this ?: throw IllegalStateException(
        "Default ScreenKey not found, please provide your own key")
