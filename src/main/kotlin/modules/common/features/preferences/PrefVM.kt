package modules.common.features.preferences

import androidx.datastore.preferences.core.Preferences
import app.resource.Resource
import arrow.core.getOrElse
import arrow.core.some
import cache.CacheResult
import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import prefs.PrefItem
import prefs.PrefsRepository
import results.Result

/** Preferences for screens. */
class PrefVM(private val prefs: PrefsRepository) : ScreenModel {

    /**
     * Blocks the calling thread until the store's first value arrives.
     */
    fun <T> get(key: Preferences.Key<T>): CacheResult<T> = prefs.getValueBlocking(key)

    /**
     * Waits until the value is stored, so a read right after it sees the value.
     */
    fun <T> set(key: Preferences.Key<T>, value: T) = prefs.putValue(key, value)

    /**
     * Same as set.
     */
    fun <T> save(key: Preferences.Key<T>, value: T) = set(key, value)

    /** The stored value as it changes: Success with it, or a Failure while none is stored. */
    fun <T> observe(key: Preferences.Key<T>): Flow<Result<T>> =
        prefs.observeValue(key).map { it.fold({ Result.Failure(null) }, { value -> Result.Success(value) }) }

    /** The stored value as it changes: Success with it, or Unspecified while none is stored. */
    fun <T> getPref(key: Preferences.Key<T>): Flow<Resource<T>> =
        prefs.observeValue(key).map { it.fold({ Resource.Unspecified }, { value -> Resource.Success(value) }) }
    /** The stored value as it changes; empty while nothing is stored. */
    fun <T> getFlow(key: Preferences.Key<T>): Flow<CacheResult<T>> = prefs.observeValue(key)

    /** The stored value as it changes, [default] while nothing is stored. */
    fun <T> getFlowOrDefault(key: Preferences.Key<T>, default: T): Flow<CacheResult<T>> =
        prefs.observeValue(key).map { it.getOrElse { default }.some() }

    /** Stores the row's value under its key. */
    @Suppress("UNCHECKED_CAST")
    fun putItem(item: PrefItem) = prefs.putValue(item.key as Preferences.Key<Any>, item.value)
    // The assessment views' names: the stored value or null, the value as it changes ([default]
    // while none is stored), and a write.
    suspend fun <T> read(key: Preferences.Key<T>): T? = prefs.observeValue(key).first().getOrNull()

    /**
     * Null while nothing is stored under the key.
     */
    suspend fun getBooleanOrNull(key: Preferences.Key<Boolean>): Boolean? = read(key)

    /**
     * Unlike getFlowOrDefault, this emits the bare value and never an empty result.
     */
    fun <T> observe(key: Preferences.Key<T>, default: T): Flow<T> = prefs.observeValue(key).map { it.getOrElse { default } }

    /**
     * Same as set.
     */
    fun <T> put(key: Preferences.Key<T>, value: T) = set(key, value)
}
