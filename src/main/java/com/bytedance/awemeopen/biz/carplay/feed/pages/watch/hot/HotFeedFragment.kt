/*
 * Hosts the hot-topic feed screen. It obtains a HotFeedViewModel scoped to this fragment and
 * supplies the hot-specific controllers that the base watch fragment asks for through its factory
 * methods. Callers build its arguments with createBundle. handleArgumentsNotSnapshot copies the
 * target topic id and the force-update flag from a nested "params" bundle into the data model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.infra.base.log.AoLogger

class HotFeedFragment : WatchBasedFragment() {
    /**
     * Lazy, so the ViewModelProvider lookup happens on first access rather than at construction.
     */
    override val viewModel by lazy {
        ViewModelProvider(this).get(HotFeedViewModel::class.java)
    }

    companion object {
        const val ID = "id"
        const val FORCE_UPDATE = "force.update"
        const val NAME = "hot"
        /**
         * Both keys are always written; a null id is stored as null and later skipped by
         * handleArgumentsNotSnapshot.
         */
        fun createBundle(id: String?, forceUpdate: Boolean) = Bundle().apply {
            putString(ID, id)
            putBoolean(FORCE_UPDATE, forceUpdate)
        }
    }

    override fun createFeedController(): FeedController<*> {
        return HotFeedController(this)
    }

    override fun createFeedItemsController(): FeedItemsController<*> {
        return HotFeedItemsController(this)
    }

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return HotStatusLoadController(this)
    }

    /**
     * Keeps the base list of extension controllers and appends the hot bar controller to it.
     */
    override fun bindExtendsControllers() = super.bindExtendsControllers().apply {
        add(HotBarController(this@HotFeedFragment))
    }

    /**
     * The fragment parameter is ignored; the controller is built with this fragment.
     */
    override fun createNavigationController(fragment: WatchBasedFragment): NaviController {
        return HotNaviController(this)
    }

    override fun layoutResId() = R.layout.aoc_fragment_feed_hot

    override fun handleArgumentsNotSnapshot(bundle: Bundle?) {
        val wholeArguments = bundle ?: return
        // Arguments are read from the nested "params" bundle, not the top level; if that bundle is
        // missing, the data model is left unchanged.
        wholeArguments.getBundle("params")?.apply {
            getString(ID)?.let {
                viewModel.feedDataModel.jumpToId = it
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "params jumpToId=$it")
            }
            // The containsKey check leaves forceUpdate untouched when the key is absent, instead
            // of resetting it to getBoolean's default of false.
            if (this.containsKey(FORCE_UPDATE)) {
                viewModel.feedDataModel.forceUpdate = this.getBoolean(FORCE_UPDATE)
            }
        }
    }
}
