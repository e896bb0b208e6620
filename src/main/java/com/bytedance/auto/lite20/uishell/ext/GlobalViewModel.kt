/*
 * Hands out lazy view model delegates backed by one store held in a singleton object, with a
 * reified helper that spares callers the class argument.
 */
package com.bytedance.auto.lite20.uishell.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import kotlin.reflect.KClass

// Process-wide store so that view models are shared across all callers.
object GlobalViewModel {
    private val store = ViewModelStore()
    private val factory = ViewModelProvider.NewInstanceFactory()

    fun <VM : ViewModel> get(
        viewModelClass: KClass<VM>,
        factoryProducer: () -> ViewModelProvider.Factory = { factory }
    ): ViewModelLazy<VM> {
        // Creation waits for first access; later requests for the same class get the stored
        // instance, so their factory goes unused.
        return ViewModelLazy(viewModelClass, { store }, factoryProducer)
    }
}

inline fun <reified VM : ViewModel> globalViewModels(): ViewModelLazy<VM> {
    return GlobalViewModel.get(VM::class)
}
