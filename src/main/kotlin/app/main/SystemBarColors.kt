/*
 * Picks the icon contrast of the status and navigation bars from the background colour's
 * luminance.
 */
package app.main

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** Light system bar icons on a dark [background] ("#AARRGGBB"), dark ones on a light one. */
@Composable
fun setSystemBarColorsFromBackground(background: String) {
    val view = LocalView.current
    // The threshold is luminance 0.5: "#FFFFFFFF" gives 1 (dark icons), "#FF000000" gives 0 (light
    // icons). parseColor throws on a string it cannot parse.
    val light = Color(android.graphics.Color.parseColor(background)).luminance() > 0.5f
    // This runs after each successful composition, so a new background updates the bars.
    SideEffect {
        // A context that is not an Activity leaves the bars untouched.
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = light
            isAppearanceLightNavigationBars = light
        }
    }
}
