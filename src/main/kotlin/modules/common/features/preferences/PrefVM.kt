package modules.common.features.preferences

import androidx.datastore.preferences.core.Preferences
import arrow.core.getOrElse
import arrow.core.some
import cache.CacheResult
import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import prefs.PrefItem
import prefs.PrefsRepository

/** Preferences for screens. */
class PrefVM(private val prefs: PrefsRepository) : ScreenModel {

    fun <T> get(key: Preferences.Key<T>): CacheResult<T> = prefs.getValueBlocking(key)

    fun <T> set(key: Preferences.Key<T>, value: T) = prefs.putValue(key, value)

    /** The stored value as it changes; empty while nothing is stored. */
    fun <T> getFlow(key: Preferences.Key<T>): Flow<CacheResult<T>> = prefs.observeValue(key)

    /** The stored value as it changes, [default] while nothing is stored. */
    fun <T> getFlowOrDefault(key: Preferences.Key<T>, default: T): Flow<CacheResult<T>> =
        prefs.observeValue(key).map { it.getOrElse { default }.some() }

    /** Stores the row's value under its key. */
    @Suppress("UNCHECKED_CAST")
    fun putItem(item: PrefItem) = prefs.putValue(item.key as Preferences.Key<Any>, item.value)
}
