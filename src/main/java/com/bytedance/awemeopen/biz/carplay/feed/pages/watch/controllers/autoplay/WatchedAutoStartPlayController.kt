/*
 * Configures autoplay for the watch page by giving the base controller a wrapper that supplies the
 * fragment and its container.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.autoplay

import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.autoplay.AutoStartPlayController

class WatchedAutoStartPlayController(fragment: FeedFragment) :
    AutoStartPlayController(
        object : AutoStartPlayController.Wrapper {
            override fun container(): Container {
                // Evaluated on every call, so the container follows whether the fragment is in the
                // homepage at that moment: HOME_PAGE there, SEC_PAGE otherwise.
                return if (fragment.isInHomepage()) {
                    Container.HOME_PAGE
                } else {
                    Container.SEC_PAGE
                }
            }

            override fun fragment(): FeedFragment {
                return fragment
            }
        })
