/*
 * Adds a listen-guide element to each feed item built by the shared items controller, and forwards
 * that element's view-bound callback to the fragment's GuideController.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.rec

import android.view.View

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.element.common.guide.ListenGuideAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.common.guide.ListenGuideElement
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.feed.SWWatchFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendViewModel

class SWRecFeedItemsController(fragment: FeedFragment)
    : SWWatchFeedItemsController<RecommendViewModel>(fragment) {

    override fun getBaseFactoryExtrasElements(v: View): List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>> {
        // A fresh list holding one element is returned for each view passed in.
        return listOf(ListenGuideElement(v)
            .ability(object : ListenGuideAbility {
                override fun onViewBound(targetView: View, itemView: View) {
                    // The safe cast and safe call make the callback a no-op when the fragment is
                    // not an SWRecFeedFragment or its guideController is null, so this controller
                    // can be hosted elsewhere without failing.
                    val fragment2 = fragment as? SWRecFeedFragment
                    fragment2?.guideController?.onListenElementViewBound(targetView, itemView)
                }
            })
        )
    }

}
