/*
 * Adapts AutoStartPlayController to the small-window watch feed by passing it an anonymous
 * Wrapper. That Wrapper reports the given fragment and always the WINDOW container; both values
 * are fixed at construction.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.autoplay

import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.autoplay.AutoStartPlayController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment

class SWWatchedAutoStartPlayController(
    fragment: SWWatchFeedFragment
) : AutoStartPlayController(object : AutoStartPlayController.Wrapper {

    override fun fragment(): FeedFragment {
        return fragment
    }

    override fun container(): Container {
        return Container.WINDOW
    }

})
