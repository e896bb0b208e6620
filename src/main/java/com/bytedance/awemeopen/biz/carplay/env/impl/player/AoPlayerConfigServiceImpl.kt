/*
 * Supplies player settings: video scale types keyed by integer range, seek-bar update intervals,
 * and strategies that choose which PlayItems of a PlayRequest to play. The overridden
 * selectPlayItems only tags the request with the default type and leaves its items alone. The open
 * helpers replace request.playItems and set selectPlayItemType to the strategy used.
 * selectPlayItemsLessThan falls back to the lowest strategy when nothing qualifies, and
 * selectPlayItemsSize8 delegates to selectPlayItemsSizeN with 8.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.player

import android.content.Context
import android.widget.ImageView
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayerConfigService
import com.bytedance.awemeopen.infra.base.player.PlayItem
import com.bytedance.awemeopen.infra.base.player.PlayRequest
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoPlayerConfigService::class],
    owner = "owner_two",
    priority = -10,
    title = "播放配置服务",
    desc = "播放配置服务"
)
open class AoPlayerConfigServiceImpl : AoPlayerConfigService {
    /**
     * Tags written into selectPlayItemType to record which selection strategy ran.
     */
    companion object {
        const val SELECT_PLAY_ITEM_TYPE_DEFAULT = ""
        const val SELECT_PLAY_ITEM_TYPE_HIGHEST = "highest"
        const val SELECT_PLAY_ITEM_TYPE_LOWEST = "lowest"
        const val SELECT_PLAY_ITEM_TYPE_SIZE8 = "size8"
    }

    /**
     * Maps 0..10 to CENTER_CROP and 11..100 to FIT_CENTER; the caller decides what the integer
     * measures.
     */
    override fun getVideoScaleTypeConfig(context: Context): List<Pair<IntRange, ImageView.ScaleType>> {
        return listOf(
            Pair(0..10, ImageView.ScaleType.CENTER_CROP),
            Pair(11..100, ImageView.ScaleType.FIT_CENTER)
        )
    }

    override fun supportSurfaceView(): Boolean {
        return super.supportSurfaceView()
    }

    override fun selectPlayItems(request: PlayRequest, env: AoPlayEnv) {
        request.selectPlayItemType = SELECT_PLAY_ITEM_TYPE_DEFAULT
    }

    open fun selectPlayItemsHighest(request: PlayRequest, env: AoPlayEnv) {
        request.selectPlayItemType = SELECT_PLAY_ITEM_TYPE_HIGHEST
        val playItems = request.playItems?.toMutableList()
        if (playItems != null) {
            // sorts a copy of the request's list, largest area first
            playItems.sortWith(compareByDescending { it.width * it.height })
            // After the descending sort the first item has the largest area; a non-null list must
            // not be empty, as first() throws on an empty list.
            request.playItems = listOf(playItems.first())
        }
    }

    open fun selectPlayItemsLowest(request: PlayRequest, env: AoPlayEnv) {
        request.selectPlayItemType = SELECT_PLAY_ITEM_TYPE_LOWEST
        val playItems = request.playItems?.toMutableList()
        if (playItems != null) {
            // sorts a copy of the request's list, largest area first
            playItems.sortWith(compareByDescending { it.width * it.height })
            // last() keeps the smallest area. For example, 1920x1080, 1280x720 and 640x360 leave
            // only 640x360, where the highest strategy keeps 1920x1080.
            request.playItems = listOf(playItems.last())
        }
    }

    open fun selectPlayItemsSize8(request: PlayRequest, env: AoPlayEnv) {
        request.selectPlayItemType = SELECT_PLAY_ITEM_TYPE_SIZE8
        selectPlayItemsSizeN(request, env, 8)
    }

    open fun selectPlayItemsLessThan(request: PlayRequest, env: AoPlayEnv, n: Int) {
        val getPlayItems: (List<PlayItem>) -> List<PlayItem> = {
            it.filter { playItem ->
                playItem.width < n || playItem.height < n
            }
        }
        val playItems = request.playItems
        if (playItems != null) {
            val targetPlayItems = getPlayItems(playItems)
            // With nothing below n, the lowest strategy overwrites the type with "lowest" and
            // keeps the single smallest item.
            if (targetPlayItems.isEmpty()) {
                selectPlayItemsLowest(request, env)
                return
            }
            // Records the threshold, so n = 720 gives "<720P". A null list leaves both the type
            // and the items unchanged.
            request.selectPlayItemType = "<${n}P"
            request.playItems = targetPlayItems
        }
    }

    open fun selectPlayItemsSizeN(request: PlayRequest, env: AoPlayEnv, n: Int) {
        val isAliquotNumber: (Int) -> Boolean = {
            it % n == 0
        }
        val getPlayItems: (List<PlayItem>) -> List<PlayItem> = {
            it.filter { playItem ->
                isAliquotNumber(playItem.width) || isAliquotNumber(playItem.height)
            }
        }
        val getPriority: (PlayItem) -> Int = {
            fun isAliquot(value: Int): Boolean {
                return isAliquotNumber(value)
            }

            val isAliquotWidth = isAliquot(it.width)
            val isAliquotHeight = isAliquot(it.height)
            when {
                isAliquotWidth && isAliquotHeight -> 0
                it.width > it.height -> if (isAliquotWidth) 1 else if (isAliquotHeight) 2 else 3
                else -> if (isAliquotHeight) 1 else if (isAliquotWidth) 2 else 3
            }
        }
        val playItems = request.playItems
        if (playItems != null) {
            val targetPlayItems = getPlayItems(playItems)
            // sortedBy is stable, so items with equal priority keep their original order.
            val items = targetPlayItems.sortedBy {
                getPriority(it)
            }
            // If no item has a side divisible by n, playItems stay as they were, although the
            // caller has already set the type.
            items.firstOrNull()?.also {
                request.playItems = listOf(it)
            }
        }
    }

    /**
     * Watch and listen modes use the same update interval of 250.
     */
    override fun getWatchSeekBarUpdateInterval(): Long = 250

    override fun getListenSeekBarUpdateInterval(): Long = 250
}
