/*
 * Tracks the outcomes of follow, digg and collect actions and asks the feed to redraw only the
 * affected rows. Each outcome has a private mutable event and a public read-only view of the same
 * object, and each is set only through its update method. The updateFollow, updateDigg and
 * updateCollect methods build a FeedItemUpdate payload with a single flag set and send it to the
 * owning feed view model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base

import android.content.Context

import com.bytedance.awemeopen.biz.carplay.base.arch.LiveEvent
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate

import kotlin.Pair

class WatchInteractiveDataModel(val feedViewModel: WatchFeedViewModel<*>) {
    private var _followCallbackStatus: MutableLiveEvent<Int> = MutableLiveEvent<Int>().also {
        it.setValue(-1)
    }

    /**
     * Points at the same object as the private field but is typed as LiveEvent, so other classes
     * can read this status but cannot set it.
     */
    var followCallbackStatus: LiveEvent<Int> = _followCallbackStatus

    fun updateFollowCallbackStatus(status: Int) {
        _followCallbackStatus.setValue(status)
    }

    private var _diggCallbackStatus: MutableLiveEvent<Pair<String, Int>> = MutableLiveEvent()

    var diggCallbackStatus: LiveEvent<Pair<String, Int>> = _diggCallbackStatus

    /**
     * The aid travels with the status so an observer can tell which video the digg result belongs
     * to.
     */
    fun updateDiggCallbackStatus(aid: String, status: Int) {
        _diggCallbackStatus.setValue(Pair(aid, status))
    }

    private var _collectCallbackStatus: MutableLiveEvent<CollectError> = MutableLiveEvent()

    var collectCallbackStatus: LiveEvent<CollectError> = _collectCallbackStatus

    /**
     * When only a top-level code is known, subCode falls back to -1, so
     * updateCollectCallbackStatus(5) emits CollectError(5, -1).
     */
    fun updateCollectCallbackStatus(code: Int, subCode: Int = -1) {
        _collectCallbackStatus.setValue(CollectError(code, subCode))
    }

    fun updateFollow(context: Context, openId: String) {
        val updateObj = FeedItemUpdate(false).apply {
            updateFollow = true
        }
        // Returns without notifying anything when the list has not been loaded yet.
        val listDatas = feedViewModel.feedDataModel.listDatasLiveData.value ?: return
        // One author can own several videos in the list, so the scan does not stop at the first
        // match. Every FeedAwemeItemEntity whose author openId matches is notified by its index,
        // and rows of other types are skipped.
        listDatas.data?.forEachIndexed { index, feedItem ->
            if (feedItem is FeedAwemeItemEntity) {
                if (feedItem.aweme.author?.openId == openId) {
                    feedViewModel.notifyItemChanged(index, updateObj)
                }
            }
        }
    }

    fun updateCollect(context: Context, aid: String) {
        val updateObj = FeedItemUpdate(false).apply {
            updateCollect = true
        }

        // Unlike updateFollow, the row is located by aid through the aid overload of
        // notifyItemChanged instead of by scanning for an index here.
        feedViewModel.notifyItemChanged(aid, updateObj)
    }

    fun updateDigg(context: Context, aid: String) {
        val updateObj = FeedItemUpdate(false).apply {
            updateDigg = true
        }

        feedViewModel.notifyItemChanged(aid, updateObj)
    }
}
