package navigation

import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Hands the screen a deep link names (`?screen=`) to the main screen, which opens it. */
class AuthNavigator : ScreenModel {
    private val requested = MutableStateFlow<String?>(null)
    val screen = requested.asStateFlow()

    fun navigate(screen: String) {
        requested.value = screen
    }
}
