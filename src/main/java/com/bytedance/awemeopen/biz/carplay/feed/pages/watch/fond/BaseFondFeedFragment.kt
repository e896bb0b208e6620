/*
 * Base fragment for the fond feed. It supplies the layout and the fond-specific feed, navigation
 * and status controllers. On arguments that are not restored from a snapshot, it copies openId and
 * the target aid into the view model's feed data model. Subclasses provide that view model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond

import android.os.Bundle

import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController

abstract class BaseFondFeedFragment : WatchBasedFragment() {

    companion object {
        const val NAME = "fond"
        const val OPEN_ID = "openId"
        const val AID = "aid"
        const val PAGE_COUNT = 30
        /**
         * handleArgumentsNotSnapshot reads these keys only from a nested bundle stored under
         * "params", so this bundle has to sit under that key in the arguments.
         */
        fun createBundle(openId: String, targetAid: String): Bundle {
            return Bundle().also {
                it.putString(OPEN_ID, openId)
                it.putString(AID, targetAid)
            }
        }
    }

    lateinit var toolbar: AocCompatToolbar

    override fun layoutResId(): Int = R.layout.aoc_fragment_feed_article

    override fun createFeedController(): FeedController<*> {
        return FondFeedController(this)
    }

    /**
     * The passed fragment is ignored and this fragment is used instead.
     */
    override fun createNavigationController(fragment: WatchBasedFragment): NaviController {
        return FondNaviController(this)
    }

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return FondStatusLoadController(this)
    }


    abstract fun getBaseFondFeedViewModel(): BaseFondFeedViewModel<*>

    override fun handleArgumentsNotSnapshot(bundle: Bundle?) {
        // A null bundle, missing "params" or a missing key leaves the existing value in
        // feedDataModel unchanged.
        bundle?.getBundle("params")?.apply {
            getString(OPEN_ID)?.let {
                getBaseFondFeedViewModel().feedDataModel.openId = it
            }
            getString(AID)?.let {
                getBaseFondFeedViewModel().feedDataModel.jumpToAid  = it
            }
        }
    }

    /**
     * By default the view model is scoped to this fragment; overriding this changes which owner it
     * is shared through.
     */
    open fun viewModelStoreOwner(): ViewModelStoreOwner = this

}
