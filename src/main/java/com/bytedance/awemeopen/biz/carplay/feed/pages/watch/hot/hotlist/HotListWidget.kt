/*
 * Shows a popup list of hot topics over a hot-feed page and ties it to the parent page's hot data
 * model and player. On attach it takes the data model from the parent fragment. When the content
 * view is created, it rebuilds the adapter list each time the current hot item changes and
 * subscribes to play and pause events, which it removes again in onDetach. Tapping a row switches
 * to that topic and resumes playback. hotTitleStatus is true while the content is shown and false
 * after dismissal.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.hotlist

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.HotFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.hot.ListenHotFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotFeedItemEntity
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayState
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener

class HotListWidget(fragment: Fragment, callback: PopupWidget.Callback) : PopupWidget(fragment, callback), HotListListener {

    private val adapter = HotListAdapter(this);

    private var dataModel: HotFeedDataModel? = null

    private var feedFragment: FeedFragment? = null

    private var recyclerView: RecyclerView? = null

    override fun getContentViewId(): Int = R.layout.aoc_hot_list_fragment
    override fun getTitleId(): Int = R.string.aoc_hot_list
    override fun getCloseButtonContentDescription(): String {
            return fragment.resources.getString(R.string.aoc_voice_close_dialog_hot_list)
        }

    override fun isPlaying(): Boolean {
        // Only the STATE_START player state counts as playing; with no feed fragment this is
        // false.
        return feedFragment?.viewModel?.feedPlayerDataModel?.checkPlayState() == PlayState.STATE_START
    }

    private val playStatusListener = object : PlayStatusListener {
        override fun onPlaying(videoID: String?) {
            super.onPlaying(videoID)
            updatePlayAnimView(videoID)
        }

        override fun onPaused(videoID: String?) {
            super.onPaused(videoID)
            updatePlayAnimView(videoID)
        }
    }

    private fun updatePlayAnimView(videoID: String?) {
        // If no row's itemIds contains the video ID, row 0 is refreshed; if several rows match,
        // the last one wins.
        var findIndex = 0
        adapter.currentList.forEachIndexed { index, hotFeedItemEntity ->
            if (hotFeedItemEntity.data.itemIds?.contains(videoID?.toLong()) == true) {
                findIndex = index
            }
        }
        AoLogger.d("updatePlayAnimView", "findIndex=$findIndex")
        adapter.notifyItemChanged(findIndex)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = fragment.parentFragment
        // For any other parent, feedFragment and dataModel stay null, so the list is never filled
        // and no player listener is added.
        if (parent is ListenHotFeedFragment || parent is HotFeedFragment) {
            this.feedFragment = parent as FeedFragment
        }
        this.dataModel = this.feedFragment?.viewModel?.feedDataModel as HotFeedDataModel?
    }

    override fun onContentViewCreated(contentView: ViewGroup, savedInstanceState: Bundle?) {
        recyclerView = contentView.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, rows refreshed by notifyItemChanged update without animation.
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter
        adapter.showLoadMoreNoMore()

        this.dataModel?.let { dataModel ->
            dataModel.onCurrentHotItemChanged.observe(lifecycleOwner) {
                // Updates are ignored unless the hot list state is CONTENTS.
                val currentState = dataModel.hotListStateLiveData.value!!
                if (currentState.state != ListState.State.CONTENTS) {
                    return@observe
                }
                val currentHotIndex = dataModel.currentHotIndex()
                val hotItems = mutableListOf<HotFeedItemEntity>()
                dataModel.hotList.forEachIndexed { index, item ->
                    hotItems.add(HotFeedItemEntity(index, item, currentHotIndex == index))
                }
                adapter.submitList(hotItems)
                scrollToSelected(hotItems)
            }
        }
        dataModel?.hotTitleStatus?.value = true
        // This registration is paired with the removal in onDetach.
        feedFragment?.viewModel?.feedPlayerDataModel?.player?.addPlayStateListener(playStatusListener)
    }

    /**
     * Only the first list rebuild scrolls; later rebuilds keep the user's scroll position.
     */
    private var isFirstScroll = true

    private fun scrollToSelected(hotItems: List<HotFeedItemEntity>) {
        if (!isFirstScroll) {
            return
        }
        isFirstScroll = false

        if (hotItems.isEmpty()) {
            return
        }
        // Keep the item above the current one visible, unless the current one is the last
        val currentHotItem = hotItems.indexOfFirst { it.isCurrent }
        // With 5 items and current index 2, the target is 1. If the current index is 4 (the last),
        // the target is 4. If the current index is 0, or no item is current (-1), the target is
        // negative and no scroll happens.
        var targetIndex = if (currentHotItem == hotItems.size - 1) {
            currentHotItem
        } else {
            currentHotItem - 1
        }

        if (targetIndex < 0) {
            return
        }

        recyclerView?.scrollToPosition(targetIndex)
    }

    override fun onDetach() {
        super.onDetach()
        feedFragment?.viewModel?.feedPlayerDataModel?.player?.removePlayStateListener(playStatusListener)
    }

    override fun onClickHotListItem(viewHolder: HotListViewHolder, itemEntity: HotFeedItemEntity, position: Int) {
        dataModel?.let {
            // Tapping the row that is already current does not switch, but the click event below
            // is still logged.
            if (it.currentHotIndex() != position) {
                val result = it.switchHot(AoContext.application, position)
                if (result) {
                    // Playback resumes only if switchHot reports success.
                    feedFragment?.viewModel?.feedPlayerDataModel?.userResume("switch_hot")
                }
            }
        }

        // The event receives a one-based position, so row 0 is reported as 1.
        feedFragment?.viewModel?.eventDataModel?.hotListTopicClick("play", position + 1)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        dataModel?.hotTitleStatus?.value = false
    }
}
