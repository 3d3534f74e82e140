package modules.common.features.preferences

import androidx.datastore.preferences.core.Preferences
import cache.CacheResult
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch
import prefs.PrefsRepository

/** Preferences for screens: reads are immediate, writes run in the background. */
class PrefVM(private val prefs: PrefsRepository) : ScreenModel {

    fun <T> get(key: Preferences.Key<T>): CacheResult<T> = prefs.getValueBlocking(key)

    fun <T> set(key: Preferences.Key<T>, value: T) {
        screenModelScope.launch { prefs.putValue(key, value) }
    }
}
