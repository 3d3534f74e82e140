/*
 * An immutable list of arbitrary elements. plus copies the elements into a new SegmentList, and
 * uncons splits the head from the tail, giving the head as an Arrow Option.
 */
package app.display

import arrow.core.firstOrNone
import arrow.core.none

class SegmentList(val elements: List<Any?> = emptyList()) {
    companion object {
        fun fromList(list: List<Any?>): SegmentList = SegmentList(list)
    }
    operator fun plus(element: Any?): SegmentList = SegmentList(elements + element)
    fun isEmpty(): Boolean = elements.isEmpty()
    val size: Int get() = elements.size
    // Splits off the first element, leaving the rest as a new list
    fun uncons(): Pair<SegmentList, Any?> {
        // An empty list returns itself with None, so a caller can uncons repeatedly until None
        // comes back.
        return if (isEmpty()) {
            Pair(this, none<Any?>())
        } else {
            Pair(SegmentList(elements.drop(1)), elements.firstOrNone())
        }
    }
    override fun toString(): String = elements.toString()
}
