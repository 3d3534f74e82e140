/*
 * Implements SamResolver by holding the given resolvers and a cache created by the storage
 * manager.
 */
package app.sam.resolvers

import app.sam.storage.StorageManager

class SamResolverProvider(
    storageManager: StorageManager,
    samWithReceiverResolvers: Iterable<SamResolver>
) : SamResolver {
    private val resolvers = samWithReceiverResolvers



    private val resolverCache = storageManager.createCache()
}
