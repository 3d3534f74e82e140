package controllers

import androidx.compose.runtime.Composable
import app.main.PackageInfo

/** What the home screen's parts share: the app's package, known once [Bind] has run in composition. */
class HomeController {

    /**
     * Shared by the home screen's parts; read it only after Bind has composed.
     */
    val packageInfo = PackageInfo()

    @Composable
    fun Bind() {
        packageInfo.render()
    }
}
