/*
 * Hosts the selected-videos watch page. createBundle packs a starting aid and a list of aids, and
 * handleArgumentsNotSnapshot reads them from a nested "params" bundle into the
 * SelectedFeedViewModel's data model. The factory methods plug in the selected-page status,
 * navigation and feed controllers. The view model comes lazily from a ViewModelProvider scoped to
 * this fragment and is exposed as the base viewModel.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController

class SelectedFeedFragment : WatchBasedFragment() {
    companion object {
        const val NAME = "selected"

        const val AID = "aid"
        const val AIDS = "aids"

        /**
         * Values go in at the top level under AID and AIDS, but handleArgumentsNotSnapshot reads
         * them from a "params" sub-bundle, so the caller must nest this bundle under that key.
         */
        fun createBundle(
            aid: String,
            aids: ArrayList<String>
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(SelectedFeedFragment.AID, aid)
            bundle.putStringArrayList(SelectedFeedFragment.AIDS, aids)
            return bundle
        }
    }

    override fun layoutResId(): Int = R.layout.aoc_fragment_feed_selected

    /**
     * Lazy, so the first access creates or fetches the fragment-scoped instance, and later
     * accesses reuse it.
     */
    private val selectedViewModel: SelectedFeedViewModel by lazy {
        ViewModelProvider(this).get(
            SelectedFeedViewModel::class.java
        )
    }

    override val viewModel: WatchFeedViewModel<*>
        get() = selectedViewModel

    override fun handleArgumentsNotSnapshot(arguments: Bundle?) {
        arguments?.apply {
            this.getBundle("params")?.run {
                // A missing aid leaves the data model's current value untouched.
                getString(AID)?.apply {
                    selectedViewModel.feedDataModel.aid = this
                }
                getStringArrayList(AIDS)?.apply {
                    // Empty strings are dropped, e.g. ["a", "", "b"] becomes ["a", "b"]; a missing
                    // list leaves allAids untouched.
                    selectedViewModel.feedDataModel.allAids = 
                        this.filter { it.isNotEmpty() }.toList()
                    
                }
            }
        }
    }

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>>
    = SelectedStatusLoadController(this)

    override fun createNavigationController(fragment: WatchBasedFragment): NaviController =
        SelectedNaviController(this)

    override fun createFeedController(): FeedController<*> = SelectedFeedController(this)

}
