package com.bytedance.awemeopen.biz.carplay.base.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events: an observer receives only the values set after it started
 * observing, never a value that was already held when it subscribed.
 */
open class LiveEvent<T> : LiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    private var version = 0

    private val wrappers = HashMap<Observer<in T>, ObserverWrapper>()

    private inner class ObserverWrapper(val observer: Observer<in T>, var lastVersion: Int) : Observer<T> {
        override fun onChanged(t: T) {
            if (lastVersion < version) {
                lastVersion = version
                observer.onChanged(t)
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer, version)
        wrappers[observer]?.let { super.removeObserver(it) }
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer, version)
        wrappers[observer]?.let { super.removeObserver(it) }
        wrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
            return
        }
        if (observer is LiveEvent<*>.ObserverWrapper) {
            wrappers.values.remove(observer)
        }
        super.removeObserver(observer)
    }

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }
}
