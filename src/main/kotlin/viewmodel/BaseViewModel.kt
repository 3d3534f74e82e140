package viewmodel

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen model that holds one state; its work runs in [viewModelScope]. */
abstract class BaseViewModel<S>(initialState: S) : ScreenModel {
    protected val mutableState = MutableStateFlow(initialState)
    /**
     * This is the same flow as mutableState, not a read-only view, so subclasses can write through
     * either name.
     */
    protected val state: MutableStateFlow<S> get() = mutableState
}

/** The coroutine scope of a screen model, ended when voyager disposes it. */
val ScreenModel.viewModelScope: CoroutineScope get() = screenModelScope
