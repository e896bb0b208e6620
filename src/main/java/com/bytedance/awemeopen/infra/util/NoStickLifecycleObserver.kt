/*
 * Subclasses implement onNoStickStateChanged, and an inner LifecycleEventObserver forwards events
 * to it only while shouldObserver is true.
 */
package com.bytedance.awemeopen.infra.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 无黏性的观察者，新增观察者时，如果当前lifecycle的状态已触发后该事件，不会触发回调，要等到下次
 */
abstract class NoStickLifecycleObserver {

    /**
     * Starts false, so adding originLifecycleObserver directly, without addNonStickObserver, never
     * forwards any event.
     */
    internal var shouldObserver = false

    internal var originLifecycleObserver = LifecycleEventObserver { source, event ->
        if (!shouldObserver) {
            return@LifecycleEventObserver
        }
        onNoStickStateChanged(source, event)
    }

    abstract fun onNoStickStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
