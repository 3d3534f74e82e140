/*
 * Keeps a set of keys in a LinkedHashMap whose values stay null, so iteration follows insertion
 * order. Every change first calls checkIsMutable. build sets the read-only flag on this same
 * instance; after that, each change throws UnsupportedOperationException, including a removal
 * through keysIterator.
 */
package app.collections

import java.io.Serializable

/** Hash map behind [PersistentHashSet] that [build] freezes; keys keep insertion order. */
internal class PersistentHashMap<K, V> : Serializable {
    private val map = LinkedHashMap<K, V?>()
    private var isReadOnly = false

    val size: Int get() = map.size

    fun isEmpty(): Boolean = map.isEmpty()

    fun containsKey(key: K): Boolean = map.containsKey(key)

    fun clear() {
        checkIsMutable()
        map.clear()
    }

    /** Returns the key's index: not negative when the key was added, -1 when it was there. */
    fun addKey(key: K): Int {
        checkIsMutable()
        // A duplicate leaves the map unchanged. Adding "a" then "b" returns 0 and 1, and adding
        // "a" again returns -1.
        if (map.containsKey(key)) return -1
        map[key] = null
        // The new key is appended last, so size minus one is its position in iteration order.
        return map.size - 1
    }

    fun removeKey(key: K): Boolean {
        checkIsMutable()
        if (!map.containsKey(key)) return false
        map.remove(key)
        return true
    }

    fun keysIterator(): MutableIterator<K> {
        val keys = map.keys.iterator()
        return object : MutableIterator<K> {
            override fun hasNext() = keys.hasNext()
            override fun next() = keys.next()
            // Goes through the check so that a built map cannot lose keys through its iterator.
            override fun remove() {
                checkIsMutable()
                keys.remove()
            }
        }
    }

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    fun build(): PersistentHashMap<K, V> {
        checkIsMutable()
        isReadOnly = true
        return this
    }

    companion object {
        val empty: PersistentHashMap<Nothing, Nothing> = PersistentHashMap<Nothing, Nothing>().build()
    }
}
