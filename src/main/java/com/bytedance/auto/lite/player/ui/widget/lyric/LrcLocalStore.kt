/*
 * Keeps lyric entry lists in memory by item id, holding at most 20 and evicting the least recently
 * used.
 */
package com.bytedance.auto.lite.player.ui.widget.lyric

import android.util.LruCache

/**
 * 描述：本地歌词存储
 */
object LrcLocalStore {

    private val lrcCache = LruCache<String, List<LrcEntry>>(20)

    fun get(itemId: String) = lrcCache.get(itemId)

    fun put(itemId: String, lyrics: List<LrcEntry>) = lrcCache.put(itemId, lyrics)

}
