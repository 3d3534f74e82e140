package qa

import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A message shown above an assessment (an answer that could not be sent) until it is dismissed. */
class MessagesViewModel : ScreenModel {
    private val state = MutableStateFlow<String?>(null)
    val message = state.asStateFlow()

    /**
     * A new message replaces one that is still shown.
     */
    fun show(text: String) {
        state.value = text
    }

    fun dismiss() {
        state.value = null
    }
}
