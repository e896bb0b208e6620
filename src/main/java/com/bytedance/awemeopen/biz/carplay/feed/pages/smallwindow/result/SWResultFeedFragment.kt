/*
 * Small-window watch feed that plays the set of aweme ids handed in by SWResultCardFragment. It
 * keeps SWWatchFeedFragment's setup but supplies its own view model, feed controller, items
 * controller, status controller and layout. It also adds SWResultCallbackController so state
 * changes reach the card. The ids are read from the arguments into the data model's allAids in
 * handleArgumentsNotSnapshot.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.result

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.feed.SWWatchFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.rec.SWRecStatusLoadController

class SWResultFeedFragment : SWWatchFeedFragment() {

    companion object {

        /**
         * Tag the card uses to find, replace and remove this fragment in its child fragment
         * manager.
         */
        internal const val TAG = "SWResultFeedFragment"

        /**
         * Fragment name written into the feed config by SWResultFeedViewModel.
         */
        internal const val NAME = "card_result"
    }

    /**
     * Lazy, so the view model is only requested on first access; it is scoped to this fragment,
     * not to the hosting card.
     */
    private val mResultVmDelegate = lazy { ViewModelProvider(this).get(SWResultFeedViewModel::class.java) }

    private val mResultVm: SWResultFeedViewModel get() = mResultVmDelegate.value

    /**
     * feedViewModel and viewModel both resolve to the same SWResultFeedViewModel instance.
     */
    override val feedViewModel: FeedViewModel<*> get() = mResultVm

    override val viewModel: FeedViewModel<*> get() = feedViewModel

    override fun createFeedController(): FeedController<*> = SWResultFeedController(this)

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> = SWRecStatusLoadController(this)

    override fun createFeedItemsController(): SWWatchFeedItemsController<*> = SWResultFeedItemsController(this)

    override fun bindControllers(controllers: MutableList<IController>) {
        // super runs first so the base controllers are registered ahead of the callback
        // controller.
        super.bindControllers(controllers)
        controllers.add(SWResultCallbackController(this))
    }

    override fun handleArgumentsNotSnapshot(bundleNotSnapshot: Bundle?) {
        bundleNotSnapshot?.let {
            val params = it.getBundle("params")
            if (params != null) {
                val aids = params.getStringArrayList("aweme_ids")
                if (aids != null) {
                    // Empty ids are filtered again here; a bundle without "params" or "aweme_ids"
                    // leaves allAids unchanged.
                    mResultVm.feedDataModel.allAids = aids.filter { it.isNotEmpty() }.toList()
                }
            }
        }
    }

    override fun layoutResId(): Int = R.layout.aoc_fragment_feed_swc_recommend
}
