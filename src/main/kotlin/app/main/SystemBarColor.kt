package app.main

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import app.display.parseHexColor

/** Paints the status bar in [hex] (the colour of what is on top, e.g. the tips sheet). */
@Composable
fun SystemBarColor(hex: String) {
    val view = LocalView.current
    val color = parseHexColor(hex).toArgb()
    SideEffect {
        @Suppress("DEPRECATION")
        (view.context as? Activity)?.window?.statusBarColor = color
    }
}
