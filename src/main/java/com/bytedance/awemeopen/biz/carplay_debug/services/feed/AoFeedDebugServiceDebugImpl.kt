/*
 * Debug implementation of the feed debug service. It reports from the key-value service whether
 * feed debugging is on, and opens or closes a debug popup over a feed page. Opening measures the
 * feed's content pager and passes that size to the popup through DebugViewParams. Small-window
 * feed pages get SWFeedDebugFragment and all others get FeedDebugFragment. Closing makes the same
 * choice, so it hides the kind of popup that opening showed.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.feed

import android.util.Size

import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoFeedDebugService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.SWFeedFragment
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.context.AoContext

class AoFeedDebugServiceDebugImpl : AoFeedDebugService {

    /**
     * Looked up lazily on first use rather than at construction.
     */
    private val debugKvService by lazy { CarDebugServiceManager.getService(IDebugKvService::class.java) }

    override fun isEnable(): Boolean {
        return debugKvService?.isFeedDebugEnable(AoContext.getApplication()) ?: false
    }

    override fun openFeedDebugDialog(aweme: Aweme, feedFragment: FeedFragment) {
        val contentViewPager = feedFragment.feedController.contentViewPager

        val params = DebugViewParams()
        params.containerViewSize =
            Size(contentViewPager.width, contentViewPager.height)

        if (feedFragment is SWFeedFragment) {
            SWFeedDebugFragment.show(feedFragment, params)
        } else {
            FeedDebugFragment.show(feedFragment, params)
        }
    }

    override fun closeFeedDebugDialog(feedFragment: FeedFragment) {
        if (feedFragment is SWFeedFragment) {
            SWFeedDebugFragment.hide(feedFragment)
        } else {
            FeedDebugFragment.hide(feedFragment)
        }
    }
}
