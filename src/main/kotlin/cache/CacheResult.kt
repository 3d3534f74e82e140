package cache

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import results.Result

/** A value that may be absent (a stored preference, a cached copy): arrow's Option. */
typealias CacheResult<T> = Option<T>
/**
 * These aliases of Some and None let a match on them cover every CacheResult.
 */
typealias FoundState<T> = Some<T>
typealias EmptyState = None

/**
 * A null becomes empty, so a stored null reads the same as nothing stored.
 */
fun <T> T?.fromNullable(): CacheResult<T> = Option.fromNullable(this)

fun <T> emptyCacheResult(): CacheResult<T> = none()

/** Keys of the offline copies kept in preferences. */
object CacheKeys {
    fun key(value: String): Preferences.Key<String> = stringPreferencesKey(value)
}

/** A stored result read back: nothing stored or a stored error is a Failure. */
fun <A> CacheResult<Either<Any?, A>>.toResult(): Result<A> =
    fold({ Result.Failure(null) }, { stored -> stored.fold({ Result.Failure(it) }, { Result.Success(it) }) })

/** The value of a loaded result, or nothing when it failed. */
fun <T> Either<*, T>.toCacheResult(): CacheResult<T> = getOrNone()
