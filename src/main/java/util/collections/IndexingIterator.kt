package util.collections

/**
 * An iterator that wraps an underlying iterator and yields each item as an [IndexedValue], that contains the actual index of the element and the element itself.
 */
internal class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext() = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // After Int.MAX_VALUE elements the counter wraps negative, which throws rather than
        // yielding a bad index.
        val current = index++
        if (current < 0) throwIndexOverflow()
        return IndexedValue(current, iterator.next())
    }
}
