/*
 * Adds one extra element, a ListenGuideElement, to each recommend-feed item built by the watch
 * items controller. When that element's view is bound, the callback passes the target and item
 * views to the hosting RecommendFragment's guideController. If the host is another fragment type,
 * or the guide controller is still null, the call is skipped.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend

import android.view.View
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.element.common.guide.ListenGuideAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.common.guide.ListenGuideElement
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.base.WatchFeedItemsController

class RecommendFeedItemsController(feedFragment: FeedFragment) :
        WatchFeedItemsController<RecommendViewModel>(feedFragment) {
    override fun getBaseFactoryExtrasElements(v: View):
            List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>> {
        return listOf(
                ListenGuideElement(v).ability(object: ListenGuideAbility {
                    override fun onViewBound(targetView: View, itemView: View) {
                        (fragment as? RecommendFragment)?.guideController?.onListenElementViewBound(targetView, itemView)
                    }
                })
        )
    }
}
