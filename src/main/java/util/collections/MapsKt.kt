package util.collections

import java.util.NoSuchElementException

/**
 * Returns the value for the given key, or throws [NoSuchElementException] if the map does not contain the key.
 */
public fun <K, V> Map<K, V>.getOrFail(key: K): V? {
    val value = get(key)
    // A null value alone can mean a key mapped to null; only absent keys throw.
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    return value
}
