/*
 * Hosts the young selected feed, which opens at a given video. handleArguments copies the chosen
 * aid and the aid list from the arguments into the YoungSelectedViewModel's data model, and
 * YoungSelectedFeedController then loads it. The fragment reuses the young recommendation
 * navigation controller and the recommendation toolbar, with its own selected-feed layout.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.toolbar.WatchToolbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendToolbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.base.YoungBaseFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec.YoungRecNaviController

class YoungSelectedFeedFragment : YoungBaseFeedFragment() {
    override val feedViewModel: FeedViewModel<*> get() {
        return vm
    }

    override val watchViewModel: WatchFeedViewModel<*> get() {
        return vm
    }

    /**
     * Fetched lazily from this fragment's ViewModelProvider; feedViewModel, watchViewModel and
     * viewModel all return this one instance.
     */
    private val vm by lazy {
        ViewModelProvider(this).get(YoungSelectedViewModel::class.java)
    }

    override fun createFeedController(): FeedController<*> {
        return YoungSelectedFeedController(this)
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // Values are read from a nested "params" bundle. Without it, the data model keeps its
        // existing aid and list.
        val params = bundle?.getBundle("params")
        if (params != null) {
            val feedDataModel = vm.feedDataModel
            feedDataModel.aid = params.getString(AID) ?: ""
            // Empty ids are dropped, so ["a", "", "b"] becomes ["a", "b"]. A missing list leaves
            // allAids null.
            feedDataModel.allAids =
                params.getStringArrayList(AIDS)?.filter { it.isNotEmpty() }?.toList()
        }
    }

    override fun createNavigationController(fragment: WatchBasedFragment): NaviController? {
        return YoungRecNaviController(this)
    }

    override fun createToolBarController(): WatchToolbarController {
        return RecommendToolbarController(this)
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_feed_selected
    }

    override val viewModel: YoungSelectedViewModel get() {
        return vm
    }

    companion object {
        /**
         * Puts AID and AIDS at the top level of the returned bundle, so callers must nest it under
         * "params" for handleArguments to read it.
         */
        fun createBundle(aid: String, aids: ArrayList<String>): Bundle {
            return Bundle().apply {
                putString(AID, aid)
                putStringArrayList(AIDS, aids)
            }
        }

        const val NAME = "young_selected"
        const val AID = "aid"
        const val AIDS = "aids"
    }
}
