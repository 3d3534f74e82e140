package result

import arrow.core.Either
import arrow.core.none
import arrow.core.some
import cache.CacheResult
import data.responses.ErrMessage
import errors.userFriendly
import results.Result

/** A screen's copy of a call's result: empty until it arrives, then the value or the message of its failure. */
typealias WRes<T> = CacheResult<Either<ErrMessage, T>>

object ErrorFactory {
    fun <T> idle(): WRes<T> = none()

    /** A stored value that has not been read yet. */
    fun <T> default(): CacheResult<T> = none()

    // Always some, even for a failure: the error becomes its userFriendly message on the left.
    fun <T> fromResult(result: Result<T>): WRes<T> = result.userFriendly().some()
}
