package common.state

/** The load state of a value of type T. */
sealed interface UiState<out T> {
    /**
     * Typing these as Nothing lets Idle and Loading fit any UiState<T>.
     */
    data object Idle : UiState<Nothing>
    data object Loading : UiState<Nothing>
    data class Loaded<out T>(val data: T) : UiState<T>
}
