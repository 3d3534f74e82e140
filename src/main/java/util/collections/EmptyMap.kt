/*
 * A single shared map with no entries: every query reports empty, lookups return null, and the
 * views return empty collections.
 */
package util.collections

import java.io.Serializable

internal object EmptyMap : Map<Any?, Nothing>, Serializable {
    /**
     * Equality with any empty map, together with hashCode 0, matches the Map contract that an
     * empty map's hash is 0.
     */
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "{}"

    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun containsKey(key: Any?): Boolean = false
    override fun containsValue(value: Nothing): Boolean = false
    override fun get(key: Any?): Nothing? = null
    override val entries: Set<Map.Entry<Any?, Nothing>> get() = EmptySet
    override val keys: Set<Any?> get() = EmptySet
    override val values: Collection<Nothing> get() = EmptyList
}
