/*
 * Presents an enum's entries array as a read-only list whose lookups use each element's ordinal as
 * its index instead of scanning.
 */
package app.enums

import java.io.Serializable
import kotlin.collections.AbstractList

class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>,
) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        val ordinal = element.ordinal
        // An element matches only if its ordinal is in range and the entry stored at that index is
        // that same constant.
        return ordinal in entries.indices && entries[ordinal] == element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        // getOrNull gives null for an out-of-range ordinal, so the check fails and -1 is returned.
        return if (entries.getOrNull(ordinal) == element) ordinal else -1 // O(1)
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
