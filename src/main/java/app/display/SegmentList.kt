package app.display

/**
 * Immutable: plus and uncons return new lists and never change elements.
 */
class SegmentList(val elements: List<Any?> = emptyList()) {
    companion object {
        fun fromList(list: List<Any?>): SegmentList = SegmentList(list)
    }
    operator fun plus(element: Any?): SegmentList = SegmentList(elements + element)
    fun isEmpty(): Boolean = elements.isEmpty()
    val size: Int get() = elements.size
    // Splits off the first element, leaving the rest as a new list
    fun uncons(): Pair<SegmentList, Any?> {
        return if (isEmpty()) {
            // An empty list returns itself together with the empty marker value.
            Pair(this, r3.i_2.a())
        } else {
            // The head is taken from the full list while the tail drops it.
            Pair(SegmentList(elements.drop(1)), r3.c_2.a(elements))
        }
    }
    override fun toString(): String = elements.toString()
}
