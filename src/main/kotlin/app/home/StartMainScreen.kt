package app.home

import app.auth.AuthManager
import app.navigation.Screen
import cafe.adriel.voyager.navigator.Navigator
import controllers.HomeController
import kotlinx.coroutines.flow.filterNotNull
import navigation.AuthNavigator

/**
 * The home screen's start: registers the app's package for push messages (with the stored
 * Firebase token, once signed in), then opens each tab a deep link names (`?screen=<route>`).
 */
suspend fun startMainScreen(authModel: AuthManager, controller: HomeController, authNavigator: AuthNavigator, navigator: Navigator) {
    authModel.storeAppPackage(controller.packageInfo.getAppPackage())
    val tabs = listOf(Screen.Home, Screen.Roadmap, Screen.Dashboard, Screen.Exam, Screen.Settings)
    authNavigator.screen.filterNotNull().collect { route ->
        authNavigator.clear()
        tabs.firstOrNull { it.route == route }?.let { navigator.replaceAll(it.screen) }
    }
}
