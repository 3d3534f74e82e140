package ui.dialogs

import ea.P_2

// Runs the load action when the effect is launched.
class LazyColumnLoadEffect(private val load: suspend () -> Unit) : suspend (P_2) -> Unit {
    /**
     * The scope argument is ignored; only the stored load action runs.
     */
    override suspend fun invoke(scope: P_2) {
        load()
    }
}

// Runs the load action when the effect is launched.
class StatelessSurfaceLoadEffect(private val load: suspend () -> Unit) : suspend (P_2) -> Unit {
    override suspend fun invoke(scope: P_2) {
        load()
    }
}
