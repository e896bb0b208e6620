/*
 * Keeps the given SAM-with-receiver resolvers and has the storage manager create a cache with
 * non-null values on construction.
 */
package app.storage

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class SamResolverStorage(
    storageManager: StorageManager,
    samWithReceiverResolvers: Iterable<Any>,
) : SamResolverSource {

    private val resolvers = samWithReceiverResolvers

    init {
        storageManager.createCacheWithNotNullValues<Any, Any>()
    }
}
