/*
 * Forwards the result feed's list-load state and current-item changes to the
 * SWResultCardFragment.Callback found from the feed fragment. It does this through LiveData
 * observers bound to the feed fragment's view lifecycle. bindViewAndViewModel must therefore run
 * once that view exists. When no Callback is found, callback stays null and both observers forward
 * nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.result

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.kts.findInstanceUntilActivity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState

class SWResultCallbackController(
    val fragment: SWResultFeedFragment
) : IViewController {

    /**
     * Copy of the last state forwarded, so an equal state emitted again does not reach the
     * callback a second time.
     */
    private var listState: ListState? = null

    private var callback: SWResultCardFragment.Callback? = null

    override fun bindViewAndViewModel(view: View, viewModel: ViewModel?) {
        this.callback = fragment.findInstanceUntilActivity(
            SWResultCardFragment.Callback::class.java
        )

        val vm = fragment.feedViewModel
        vm.feedDataModel.listStateLiveData.observe(fragment.viewLifecycleOwner) { state ->
            val preState = this.listState
            if (preState != state) {
                // A copy is kept rather than the emitted object, so the next comparison is made
                // against the values as they were when forwarded.
                this.listState = state.copy()

                this.callback?.onResultCardLoadStateChanged(state)
            }
        }

        vm.onCurrentAwemeChanged.observe(fragment.viewLifecycleOwner) {
            // update current index info
            val index = vm.feedDataModel.currentIndex()
            // An empty aid is sent when the feed has no current item.
            val aid = vm.feedDataModel.currentAweme()?.aid ?: ""
            this.callback?.onResultCardCurrentItemChanged(index, aid)
        }
    }

    override fun lifecycleObservers(): MutableList<LifecycleObserver>? {
        return null
    }
}
