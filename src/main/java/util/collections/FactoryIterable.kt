package util.collections

/**
 * An iterable that yields each element of a freshly created iterator together with its index.
 */
internal class FactoryIterable<T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    /**
     * Builds a fresh iterator on each call, so indices restart at 0.
     */
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
