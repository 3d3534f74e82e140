package results

import arrow.core.Either
import arrow.core.left
import arrow.core.none
import arrow.core.right
import arrow.core.some
import cache.CacheResult
import data.responses.ErrMessage
import errors.ErrorMapper

fun <T> T.successResult(): Result<T> = Result.Success(this)

fun Any?.failureResult(): Result<Nothing> = Result.Failure(this)

/** A screen section's loaded value or the message of its failure; none until it has loaded. */
typealias DataState<T> = CacheResult<Either<ErrMessage, T>>

fun <T> emptyDataState(): DataState<T> = none()

/**
 * Always some: a failure becomes ErrorMapper's message on the left, so only emptyDataState is
 * none.
 */
fun <T> Result<T>.dataState(): DataState<T> = fold({ ErrorMapper.toMessage(it).left() }, { it.right() }).some()

/**
 * count(3) gives some(Right(3)).
 */
fun count(value: Int): DataState<Int> = Result.Success(value).dataState()
