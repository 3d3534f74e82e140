/*
 * Implements a mutable set by passing each element operation to the keys of a PersistentHashMap,
 * so size, membership, iteration and removal all come from the map. The bulk methods ask the map
 * to check mutability before running the inherited element-by-element loops. build() freezes the
 * map, then returns this set, or the shared EMPTY set if no elements remain.
 */
package app.collections

import java.io.Serializable

/**
 * Mutable set stored as the keys of a [PersistentHashMap]; [build] freezes the backing map.
 */
internal class PersistentHashSet<E> internal constructor(
    private val backing: PersistentHashMap<E, *>
) : AbstractMutableSet<E>(), Set<E>, Serializable {

    /**
     * The map's value type is Nothing because the set only ever stores keys.
     */
    constructor() : this(PersistentHashMap<E, Nothing>())

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun clear() = backing.clear()

    override fun add(element: E): Boolean = backing.addKey(element) >= 0

    override fun remove(element: E): Boolean = backing.removeKey(element)

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    /**
     * The map's check runs before the inherited loop, so it still happens when elements is empty
     * and add would never be called.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    internal fun build(): Set<E> {
        backing.build()
        // An empty result is replaced by the shared empty instance.
        return if (size > 0) this else EMPTY
    }

    companion object {

        val EMPTY: PersistentHashSet<Nothing> = PersistentHashSet(PersistentHashMap.empty)
    }
}
