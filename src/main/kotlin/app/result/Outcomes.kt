package app.result

import arrow.core.getOrElse
import cache.CacheResult
import results.Result

/** What a stored value's flow holds before it first emits: nothing read yet. */
fun <T> initialOutcome(): Result<T> = Result.Failure(null)

/**
 * A Failure gives null, so a null value cannot be told from a failure.
 */
fun <T> Result<T>.getOrNull(): T? = fold({ null }, { it })

/**
 * Gives default while nothing is cached.
 */
fun <T> CacheResult<T>.getOr(default: T): T = getOrElse { default }
