/*
 * Gives view models that live at application scope, not tied to an activity or fragment. Both
 * helpers resolve instances from one lazily created ViewModelStore with the application's
 * AndroidViewModelFactory, so asking twice for the same class returns the same shared instance
 * while that store holds it.
 */
package com.bytedance.auto.lite20.uishell.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.ViewModelStore
import com.bytedance.auto.lite.infra.core.context.CubeContext

private val applicationViewModelStoreHolder = lazy {
    ViewModelStore()
}

val applicationViewModelStore: ViewModelStore by applicationViewModelStoreHolder

inline fun <reified VM : ViewModel> applicationViewModel(): VM {
    val viewModelProvider = ViewModelProvider(
            applicationViewModelStore,
            AndroidViewModelFactory.getInstance(CubeContext.getApplication())
    )
    return viewModelProvider.get(VM::class.java)
}

inline fun <reified VM : ViewModel> applicationViewModels(): Lazy<VM> {
    val factory = AndroidViewModelFactory.getInstance(CubeContext.getApplication())
    // Unlike applicationViewModel, this gets the factory now, but reaches the store and creates or
    // looks up the instance only when the Lazy is first read.
    return ViewModelLazy(
            viewModelClass = VM::class,
            storeProducer = { applicationViewModelStore },
            factoryProducer = {
                factory
            }
    )
}
