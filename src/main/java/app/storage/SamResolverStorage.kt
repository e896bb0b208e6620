package app.storage

import kotlin.reflect.jvm.internal.impl.storage.m_2

class SamResolverStorage(
    storageManager: m_2,
    samWithReceiverResolvers: Iterable<Any>,
) : SamResolverSource {

    /**
     * The iterable is stored by reference; it is not copied or iterated here.
     */
    private val resolvers = samWithReceiverResolvers

    init {
        storageManager.e()
    }
}
