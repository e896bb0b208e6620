/*
 * Standalone LifecycleOwner whose state is moved by hand. Setting lifecycleState drives the
 * registry, which notifies observers of this owner.
 */
package com.bytedance.auto.lite.base.ui.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class SimpleLifecycle : LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    var lifecycleState
        get() = lifecycleRegistry.currentState
        set(value) {
            lifecycleRegistry.currentState = value
        }
}
