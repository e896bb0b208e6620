/*
 * Brings a video from a play snapshot into the feed. If the current item is already that video,
 * the existing player is restarted, resumed or seeked. Otherwise a new entity is inserted into the
 * live list, and the current index moves to it. In both cases the start play id and position are
 * set before the index changes or playback resumes, so playback starts at the saved position.
 * Binding does nothing, and the controller registers no lifecycle observers.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.data

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.player.PlayState

open class DataInsertController(val fragment: FeedFragment): IViewController {
    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {

    }

    override fun lifecycleObservers(): List<LifecycleObserver>? {
        return null
    }

    /**
     * Unpacks the snapshot into the explicit overload without changing any value.
     */
    fun insertAweme(snapshot: PlaySnapshot<Aweme>) {
        insertAweme(snapshot.data, snapshot.playId, snapshot.playPosition, snapshot.deleteSnapshot, snapshot.backFromListenPage)
    }

    fun insertAweme(listenAweme: Aweme, playId: String, position: Long, deleteSnapshot: Boolean, backFromListenPage: Boolean) {
        val viewModel = fragment.viewModel
        val entity = viewModel.currentItem()
        // The two videos count as the same when their aid values match, and only when the current
        // item is a feed video entity.
        if (entity is FeedAwemeItemEntity && listenAweme.aid == entity.aweme.aid) {
            // 当前正好就在播放同一个视频
            if (viewModel.feedPlayerDataModel.player.isRecycled) { // Player 内存被回收，直接重新起播
                // Only the start id and position are stored here. There is no resume call, unlike
                // the stopped branch below.
                viewModel.setStartPlayIdAndPosition(playId, position)
            } else {
                // A stopped player, or one with a null or empty play id, counts as having nothing
                // playing.
                if (viewModel.feedPlayerDataModel.checkPlayState() == PlayState.STATE_STOP
                    || viewModel.feedPlayerDataModel.player.playId().isNullOrEmpty()) {
                    // 当前播放状态已经停止 或者 没有正在播的视频, 则执行起播
                    viewModel.setStartPlayIdAndPosition(playId, position)
                    viewModel.feedPlayerDataModel.userResume("enter_other_feed", backFromListenPage)
                } else { //跳转到当前播放位置
                    // The second argument is true when returning from the listen page or when the
                    // player allows auto play.
                    viewModel.feedPlayerDataModel.seekTo(position, backFromListenPage || viewModel.feedPlayerDataModel.canAutoPlay())
                }
            }
        } else {
            // Both double-bang operators throw if the list data or its inner list is still null.
            val data = viewModel.feedDataModel.listDatasLiveData.value!!
            val items = data.data!!
            var index = viewModel.currentIndex()
            // Without the delete flag, the new video goes right after the current one. With size 4
            // and current index 3, the index becomes min(4, 4) = 4, which appends it. With the
            // flag, the video takes the current slot and pushes the current item down.
            if (!deleteSnapshot) {
                index = (index + 1).coerceAtMost(items.size)
            }
            (items as MutableList).add(index, FeedAwemeItemEntity(listenAweme))
            viewModel.setStartPlayIdAndPosition(playId, position)
            // The start id and position were set on the line before, so the index change can start
            // the new item at the snapshot position.
            viewModel.updateCurrentIndex(index, "enter_other_feed", backFromListenPage)
        }
    }
}
