/*
 * Lazily obtains a ViewModel from the store of a nav graph's back stack entry, falling back to a
 * supplied store when that graph is not on the back stack. The first read of value looks up the
 * entry, picks a store, gets the ViewModel through ViewModelProvider and caches it, and later
 * reads return the cached instance.
 */
package com.bytedance.auto.lite.base.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import kotlin.reflect.KClass

class NavViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val navControllerProvider: () -> NavController,
    private val navGraphId: Int,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            var viewModel = cached
            if (viewModel == null) {
                val navController = navControllerProvider.invoke()
                // The newest matching entry wins, so a graph pushed more than once shares the
                // topmost copy's store. getBackStackEntry throws when the graph is not on the
                // back stack.
                val lastFromBackStack = runCatching {
                    navController.getBackStackEntry(navGraphId)
                }.getOrNull()

                // The factory is produced whichever store is chosen, so the graph store and the
                // fallback store use the same factory.
                val factory = factoryProducer()
                val store = lastFromBackStack?.run {
                    LogLancet.printLog(
                        Level.W,
                        "NavExtension",
                        "NavViewModelLazy lastFromBackStack $this navGraphId $navGraphId"
                    )
                    viewModelStore
                } ?: run {
                    LogLancet.printLog(
                        Level.W,
                        "NavExtension",
                        "NavViewModelLazy cannot found navGraphId $navGraphId currentDest: ${navControllerProvider.invoke().currentDestination}"
                    )
                    storeProducer()
                }
                // If the store already holds a ViewModel of this class, that instance is returned,
                // so callers sharing the graph entry share one ViewModel.
                viewModel = ViewModelProvider(store, factory).get(viewModelClass.java)
                cached = viewModel
            }
            return viewModel
        }

    /**
     * True only after value has been read successfully once.
     */
    override fun isInitialized() = cached != null
}
