/*
 * Registers an open listen-feed service at priority -10. It answers support from a boolean
 * resource, so the answer follows the resource qualifiers of the given context.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.listen

import android.content.Context
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.env.def.listen.AoListenFeedService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoListenFeedService::class],
    owner = "owner_two",
    priority = -10
)
open class AoListenFeedServiceImpl : AoListenFeedService {
    override fun isSupported(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.aoc_listen_feed_is_supported)
    }
}
