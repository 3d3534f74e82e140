package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import cache.CacheResult
import cache.fromNullable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** The app's preference store (the DataStore of app/main/DiModule.kt). */
class PrefsRepository(private val dataStore: DataStore<Preferences>) {

    /**
     * Empty while the key holds nothing; it emits again on every change to the store, not only to
     * this key.
     */
    fun <T> observeValue(key: Preferences.Key<T>): Flow<CacheResult<T>> =
        dataStore.data.map { it[key].fromNullable() }

    /**
     * runBlocking holds the calling thread until the first value arrives.
     */
    fun <T> getValueBlocking(key: Preferences.Key<T>): CacheResult<T> = runBlocking { observeValue(key).first() }

    /** Reads two values at once, e.g. `val (theme, dark) = get(KEY_THEME, KEY_DARK)`. */
    fun <A, B> get(first: Preferences.Key<A>, second: Preferences.Key<B>): Pair<CacheResult<A>, CacheResult<B>> =
        runBlocking { dataStore.data.first().let { it[first].fromNullable() to it[second].fromNullable() } }

    /** Writes and waits until the value is stored, so a read right after sees it. */
    fun <T> putValue(key: Preferences.Key<T>, value: T) {
        // runBlocking: the caller's thread waits for the write to finish.
        runBlocking { dataStore.edit { it[key] = value } }
    }
}
