/*
 * Supplies the clear-screen page's dialog controller, whose hooks all do nothing: hiding dialogs
 * and binding views perform no work, and it registers no lifecycle observers.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.dialog.DialogController

class ClearScreenDialogController(fragment: FeedFragment) : DialogController(fragment) {
    override fun hideAllDialog() {

    }

    override fun lifecycleObservers(): List<LifecycleObserver> = emptyList()

    override fun bindViewAndViewModel(v: View, lifecycle: ViewModel?) {
    }
}
