/*
 * Registers a feed debug service at priority -9 that is switched off. isEnable reports false, and
 * requests to open or close the debug dialog for a feed fragment do nothing.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.debug

import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoFeedDebugService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoFeedDebugService::class],
    priority = -9,
    owner = "owner_one"
)
class AoFeedDebugServiceImpl : AoFeedDebugService {
    override fun isEnable(): Boolean = false

    override fun openFeedDebugDialog(aweme: Aweme, feedFragment: FeedFragment) {
    }

    override fun closeFeedDebugDialog(feedFragment: FeedFragment) {
    }
}
