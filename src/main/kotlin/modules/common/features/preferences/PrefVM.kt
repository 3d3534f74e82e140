package modules.common.features.preferences

import androidx.datastore.preferences.core.Preferences
import app.resource.Resource
import cache.CacheResult
import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import prefs.PrefsRepository
import results.Result

/** Preferences for screens. */
class PrefVM(private val prefs: PrefsRepository) : ScreenModel {

    fun <T> get(key: Preferences.Key<T>): CacheResult<T> = prefs.getValueBlocking(key)

    fun <T> set(key: Preferences.Key<T>, value: T) = prefs.putValue(key, value)

    fun <T> save(key: Preferences.Key<T>, value: T) = set(key, value)

    /** The stored value as it changes: Success with it, or a Failure while none is stored. */
    fun <T> observe(key: Preferences.Key<T>): Flow<Result<T>> =
        prefs.observeValue(key).map { it.fold({ Result.Failure(null) }, { value -> Result.Success(value) }) }

    /** The stored value as it changes: Success with it, or Unspecified while none is stored. */
    fun <T> getPref(key: Preferences.Key<T>): Flow<Resource<T>> =
        prefs.observeValue(key).map { it.fold({ Resource.Unspecified }, { value -> Resource.Success(value) }) }
}
