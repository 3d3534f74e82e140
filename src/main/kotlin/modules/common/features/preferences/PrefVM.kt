package modules.common.features.preferences

import androidx.datastore.preferences.core.Preferences
import cache.CacheResult
import cafe.adriel.voyager.core.model.ScreenModel
import prefs.PrefsRepository

/** Preferences for screens. */
class PrefVM(private val prefs: PrefsRepository) : ScreenModel {

    fun <T> get(key: Preferences.Key<T>): CacheResult<T> = prefs.getValueBlocking(key)

    fun <T> set(key: Preferences.Key<T>, value: T) = prefs.putValue(key, value)
}
