/*
 * Makes subclasses close their dialogs after the page's view model has been recreated. Its only
 * lifecycle observer waits for ON_START and acts only when the fragment's view model flag is set.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.dialog

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment

abstract class DialogController(val fragment: FeedFragment) : IViewController {

    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {}

    abstract fun hideAllDialog()

    // Hides all dialogs once on start after the view model has been recreated
    val observer: LifecycleObserver by lazy {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START && fragment.viewModel.hideAllDialogOnViewModelRecreated) {
                // The flag is cleared before hiding, so later starts skip this until the flag is
                // set again.
                fragment.viewModel.hideAllDialogOnViewModelRecreated = false
                hideAllDialog()
            }
        }
    }

    /**
     * Reading observer creates it lazily once, so every call returns the same observer instance.
     */
    override fun lifecycleObservers(): List<LifecycleObserver> = listOf(observer)

}
