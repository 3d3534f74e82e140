package ui.dialogs

import kotlinx.coroutines.CoroutineScope

// Runs the load action when the effect is launched.
class LazyColumnLoadEffect(private val load: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; only the stored load action runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }
}

// Runs the load action when the effect is launched.
class StatelessSurfaceLoadEffect(private val load: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }
}
