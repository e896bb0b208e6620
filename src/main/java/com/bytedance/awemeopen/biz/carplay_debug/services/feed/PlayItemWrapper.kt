/*
 * Pairs a PlayItem with the selectable and current flags that FeedDebugVideoInfoAdapter renders.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.feed

import com.bytedance.awemeopen.infra.base.player.PlayItem

class PlayItemWrapper(
    var playItem: PlayItem,
    var isSelectable: Boolean = false,
    var isCurrent: Boolean = false
)
