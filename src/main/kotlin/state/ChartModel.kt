package state

import arrow.core.Either
import data.responses.ErrMessage

/** The load state of one screen section. */
sealed interface ChartModel {
    data object Idle : ChartModel
    data object Loading : ChartModel
    data object Empty : ChartModel
    /**
     * Loaded holds either the error (left) or the value (right).
     */
    data class Loaded<out T>(val result: Either<ErrMessage, T>) : ChartModel
}
