/*
 * A small-window watch feed for one poi, which reuses the watch feed base and swaps in
 * poi-specific parts. The poi id comes from the fragment arguments into the view model's data
 * model, and SWPoiFeedController then uses that data model to load. It adds a QR code controller
 * to the inherited controller list.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr.PoiQRCodeController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.feed.SWWatchFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.rec.SWRecStatusLoadController

class SWPoiFeedFragment : SWWatchFeedFragment() {

    companion object {
        /**
         * The tag SWPoiCardFragment uses to find and replace this fragment.
         */
        const val TAG = "SWPoiFeedFragment"
        /**
         * Used by SWPoiFeedViewModel as the fragmentName in the feed config.
         */
        const val NAME = "card_poi"
    }

    private val _viewModel by lazy {
        // Created on first use and scoped to this fragment, so the same instance survives
        // configuration changes.
        ViewModelProvider(this).get(SWPoiFeedViewModel::class.java)
    }

    override val viewModel get() = _viewModel

    override fun handleArgumentsNotSnapshot(args: Bundle?) {

        // If the params bundle or the key is missing, the data model keeps its earlier poi id.
        args?.getBundle("params")?.getString("key.poi.id")?.let {
            viewModel.feedDataModel.poiId = it
        }
    }

    override fun createFeedItemsController(): SWWatchFeedItemsController<*> {
        return SWPoiFeedItemsController(this)
    }

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {

        return SWRecStatusLoadController(this)
    }

    override fun bindControllers(controllers: MutableList<IController>) {

        // Super runs first, so the QR controller comes after the base controllers.
        super.bindControllers(controllers)

        val controller = PoiQRCodeController(this)
        controllers.add(controller)
        // Also saved in the inherited field so other code can reach it directly.
        poiQRCodeController = controller
    }

    override fun createFeedController() = SWPoiFeedController(this)

    override fun layoutResId(): Int {

        return R.layout.aoc_fragment_feed_swc_recommend
    }
}
