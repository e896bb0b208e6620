/*
 * Holds the flags that tell a view holder which parts of an item to redraw. Setting updateAll
 * makes every getter read true, whatever its own flag holds.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed

class FeedItemUpdate(var updateAll: Boolean = false) {

    var updateVideoInfo = false
        get() = field || updateAll

    var updateVideo = false
        get() = field || updateAll

    var updateDigg = false
        get() = field || updateAll

    var updateCollect = false
        get() = field || updateAll

    var updateFollow = false
        get() = field || updateAll

    var updateMute = false
        get() = field || updateAll


    var updateBuffering = false
        get() = field || updateAll


    override fun toString(): String {
        return "FeedItemUpdate(updateAll=$updateAll, updateVideoInfo=$updateVideoInfo, updateVideo=$updateVideo, updateDigg=$updateDigg, updateCollect=$updateCollect, updateFollow=$updateFollow, updateMute=$updateMute)"
    }


}
