/*
 * Keeps a listener list with no duplicate entries in a CopyOnWriteArrayList and calls a receiver
 * lambda on each listener. Iteration walks a snapshot, so listeners added or removed during
 * dispatch do not change the current pass.
 */
package com.bytedance.awemeopen.infra.support

import java.util.concurrent.CopyOnWriteArrayList

class ListenerDispatchSupport<T> {

    private val listeners: CopyOnWriteArrayList<T> by lazy {
        CopyOnWriteArrayList()
    }

    fun registerListener(listener: T) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun unRegisterListener(listener: T) {
        listeners.remove(listener)
    }

    fun clear() {
        listeners.clear()
    }

    fun dispatchToAll(fn: T.() -> Unit) {
        listeners.forEach {
            fn.invoke(it)
        }
    }
}
