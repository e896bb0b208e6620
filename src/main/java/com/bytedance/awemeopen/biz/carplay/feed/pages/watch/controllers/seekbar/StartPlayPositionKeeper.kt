/*
 * Keeps a start position for each aid in memory. set ignores null or empty aids and stores only
 * positive positions, removing the entry otherwise, so get returns null after a zero position.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.seekbar

/**
 * 按aid记录视频的起播位置
 */
class StartPlayPositionKeeper {
    private var map = mutableMapOf<String, Long>()

    fun clear() = map.clear()

    fun get(aid: String): Long? {
        return map[aid]
    }

    fun reset(aid: String) {
        map.remove(aid)
    }

    fun set(aid: String?, position: Long) {
        if (aid == null) {
            return
        }
        if ("" == aid) {
            return
        }
        if (position > 0) {
            map[aid] = position
        } else {
            map.remove(aid)
        }
    }
}
