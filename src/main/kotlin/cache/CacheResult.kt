package cache

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none

/** A value that may be absent (a stored preference, a cached copy): arrow's Option. */
typealias CacheResult<T> = Option<T>
typealias FoundState<T> = Some<T>
typealias EmptyState = None

fun <T> T?.fromNullable(): CacheResult<T> = Option.fromNullable(this)

fun <T> emptyCacheResult(): CacheResult<T> = none()

/** Keys of the offline copies kept in preferences. */
object CacheKeys {
    fun key(value: String): Preferences.Key<String> = stringPreferencesKey(value)
}
