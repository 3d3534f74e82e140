package app.sam.storage

/** Makes the caches resolvers keep. */
interface StorageManager {
    /**
     * Typed Any, so the cache's real type is left to the caller.
     */
    fun createCache(): Any
}
