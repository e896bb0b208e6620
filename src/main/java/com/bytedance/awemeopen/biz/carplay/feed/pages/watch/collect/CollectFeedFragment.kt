/*
 * Hosts the collect feed inside the watch-page framework. All three view model getters return one
 * CollectFeedViewModel, which is created lazily. The openId and the aid to jump to are copied from
 * the incoming arguments into that view model's data model. The fragment supplies the
 * collect-specific feed, status and navigation controllers together with its layout.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.collect

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController

open class CollectFeedFragment : WatchBasedFragment() {

    override fun handleArgumentsNotSnapshot(bundle: Bundle?) {
        // The keys are read from a nested "params" bundle, not from the top level. createBundle
        // puts OPEN_ID and AID at its own top level, so its result has to be stored under "params"
        // for them to be found here. A missing key leaves the matching data model field unchanged.
        val params = bundle?.getBundle("params")

        params?.let {
            it.getString(OPEN_ID)?.let { openId ->
                collectViewModel.feedDataModel.openId = openId
            }

            it.getString(AID)?.let { aid ->
                collectViewModel.feedDataModel.jumpToAid = aid
            }
        }
    }

    companion object {
        const val OPEN_ID = "openId"

        const val AID = "aid"

        const val NAME = "collect"

        const val PAGE_COUNT = 30


        fun createBundle(openId: String, targetAid: String): Bundle {
            val bundle = Bundle()
            bundle.putString(OPEN_ID, openId)
            bundle.putString(AID, targetAid)
            return bundle
        }
    }

    /**
     * Created on first access, which can come from handleArgumentsNotSnapshot or from any of the
     * getters. ViewModelProvider returns the instance already held by the store owner for this
     * class, if one exists.
     */
    private val collectViewModel: CollectFeedViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner()).get(
            CollectFeedViewModel::class.java
        )
    }

    /**
     * Subclasses can return a different owner to change the scope in which the view model is kept
     * and shared. By default the view model is scoped to this fragment.
     */
    open fun viewModelStoreOwner(): ViewModelStoreOwner = this

    override val viewModel: WatchFeedViewModel<*> get() {
        return collectViewModel
    }

    override val feedViewModel: FeedViewModel<*> get() {
        return collectViewModel
    }

    override fun createFeedController(): FeedController<*> {
        return CollectFeedController(this)
    }

    override val watchViewModel: WatchFeedViewModel<*> get() {
        return collectViewModel
    }

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return CollectStatusLoadController(this)
    }

    override fun createNavigationController(fragment: WatchBasedFragment): NaviController {
        return CollectNaviController(this)
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_feed_article
    }

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: AocCompatToolbar
}
