/*
 * Registers and removes a NoStickLifecycleObserver's wrapped observer. Because shouldObserver is
 * false during addObserver, the catch-up events it replays synchronously are dropped, and events
 * after it returns are forwarded.
 */
package com.bytedance.awemeopen.infra.util

import androidx.lifecycle.Lifecycle

/**
 * 添加无黏性的观察者：添加期间不回调，添加前已发生的生命周期事件不会补发
 */
fun Lifecycle.addNonStickObserver(observer: NoStickLifecycleObserver) {
    observer.shouldObserver = false
    addObserver(observer.originLifecycleObserver)
    observer.shouldObserver = true
}

fun Lifecycle.removeNonStickObserver(observer: NoStickLifecycleObserver) {
    removeObserver(observer.originLifecycleObserver)
}
