/*
 * Picks a playlist row type for a feed item from the allow value given at construction, so one
 * class covers three list modes.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.types

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity

class PlaylistByAllowsTypeCreator(val allow: Int) : PlaylistAdapterItemTypeCreator {
    override fun getItemType(item: FeedAwemeItemEntity): Int {
        return when (allow) {
            // Under allow 0, only items carrying mix info become entry rows; any allow other than
            // 0, 1 or 2 falls back to the normal row.
            0 -> if (item.aweme.mixInfo != null) PlaylistTypes.TYPE_ENTRY else PlaylistTypes.TYPE_NORMAL
            1 -> PlaylistTypes.TYPE_NORMAL
            2 -> PlaylistTypes.TYPE_MIX_INNER
            else -> PlaylistTypes.TYPE_NORMAL
        }
    }
}
