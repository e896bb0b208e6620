/*
 * Abstract feed page that reuses the watch-page flow but supplies young-variant controllers
 * through three factory overrides. The base WatchBasedFragment calls these overrides, and each one
 * hands this fragment to the new controller so the controller can reach the page's view model and
 * sibling controllers.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.base

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive.IInteractiveController
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec.YoungInteractiveController

abstract class YoungBaseFeedFragment : WatchBasedFragment() {

    override fun createFeedItemsController(): FeedItemsController<*> {
        return YoungFeedItemsController<WatchFeedViewModel<*>>(this)
    }

    /**
     * The fragment parameter is not used; the controller is built with this fragment instead.
     */
    override fun createInteractiveController(fragment: WatchBasedFragment): IInteractiveController {
        return YoungInteractiveController(this)
    }

    /**
     * Returns the young status controller, which only reacts to list-state changes from the view
     * model.
     */
    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return YoungStatusLoadController(this)
    }

}
