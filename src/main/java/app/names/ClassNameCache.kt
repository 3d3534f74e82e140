package app.names

import platform.TypeNames
import types.TypeKey

// Class names are computed once per type and then read from this map.
private val nameCache: MutableMap<TypeKey, String> = TypeNames.createMap()

fun TypeKey.cachedName(): String {
    // A miss computes the name and stores it before returning.
    return nameCache[this] ?: computeName()
}

/**
 * Always overwrites the entry, so calling this directly recomputes the cached name.
 */
fun TypeKey.computeName(): String {
    val name = TypeNames.className(this)
    nameCache[this] = name
    return name
}
