/*
 * Scopes ViewModels to any supplied Lifecycle: each instance owns a store, an observer registered
 * at construction clears it on ON_DESTROY, and vm() fetches ViewModels from it.
 */
package com.bytedance.auto.lite.base.core.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * [CustomViewModelStoreOwner] build the VM scope (whose lifecycle can be controlled)
 */
class CustomViewModelStoreOwner(lifecycle: Lifecycle) : ViewModelStoreOwner {

    constructor(lifecycleOwner: LifecycleOwner) : this(lifecycleOwner.lifecycle)

    private val viewModelStore: ViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = viewModelStore

    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) viewModelStore.clear()
    }

    /**
     * This block stays below both properties because Kotlin initializes them in textual order;
     * moved earlier, addObserver would receive null.
     */
    init {
        lifecycle.addObserver(lifecycleEventObserver)
    }

    /**
     * Asking for the same type returns the same instance until the store is cleared.
     */
    inline fun <reified VM : ViewModel> vm(): VM = ViewModelProvider(this).get(VM::class.java)
}
