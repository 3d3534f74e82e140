package navigation

import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Hands the screen a deep link names (`?screen=`) to the main screen, which opens it. */
class AuthNavigator : ScreenModel {
    /**
     * Null while no deep link waits to be opened.
     */
    private val requested = MutableStateFlow<String?>(null)
    val screen = requested.asStateFlow()

    /**
     * A second link before clear() replaces the first.
     */
    fun navigate(screen: String) {
        requested.value = screen
    }

    /** The screen is open: a later return to the main screen does not open it again. */
    fun clear() {
        requested.value = null
    }
}
