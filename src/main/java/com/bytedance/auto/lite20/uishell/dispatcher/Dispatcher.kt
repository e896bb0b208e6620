/*
 * Keeps a set of callbacks and runs a caller-supplied action on each registered one.
 */
package com.bytedance.auto.lite20.uishell.dispatcher

import java.util.concurrent.CopyOnWriteArraySet

open class Dispatcher<Callback> : IDispatcher<Callback> {
    /**
     * Copy-on-write set: duplicates are rejected, and dispatch walks a snapshot, so callbacks may
     * unregister themselves mid-loop.
     */
    private val set = CopyOnWriteArraySet<Callback>()

    fun dispatch(call: (Callback) -> Unit) {
        set.forEach(call)
    }

    final override fun registerCallback(callback: Callback): Boolean {
        return set.add(callback)
    }

    final override fun unregisterCallback(callback: Callback): Boolean {
        return set.remove(callback)
    }
}
