package platform

import org.koin.mp.KoinPlatformTools
import types.TypeKey

/** Class names of [TypeKey]s, through koin's platform tools. */
object TypeNames {
    /**
     * koin's map that is safe for concurrent use on this platform.
     */
    fun <K, V> createMap(): MutableMap<K, V> = KoinPlatformTools.safeHashMap()

    fun className(type: TypeKey): String = KoinPlatformTools.getClassName(type)

    fun defaultLazyMode(): LazyThreadSafetyMode = KoinPlatformTools.defaultLazyMode()
}
