/*
 * Shows the listen feed's playlist as a popup. Pulling down loads earlier items, and scrolling
 * near the end loads more, both through the parent ListenFeedFragment's feed controller. onAttach
 * must find that parent first, because onContentViewCreated returns early without it and the view
 * model drives everything else. Item lists are applied only while the list state is CONTENTS, and
 * the load-more footer follows listStateLiveData combined with hasMore. A player listener added on
 * view creation and removed on detach redraws the row whose item starts or pauses, and tapping a
 * row dismisses the popup and moves playback to that item.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.PreloadMoreOnScrollListener
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.types.PlaylistByAllowsTypeCreator
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayState
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener
import me.dkzwm.widget.srl.RefreshingListenerAdapter
import me.dkzwm.widget.srl.SmoothRefreshLayout

class ListenForwardPlayListWidget(fragment: Fragment, allow: Int, callback: PopupWidget.Callback) :
    PopupWidget(fragment, callback), ListenPlayListListener {
    val allow: Int
    private var mRecyclerView: RecyclerView? = null
    private var mFeedFragment: ListenFeedFragment? = null
    private var viewModel: ListenFeedViewModel<*>? = null
    private var mRefreshLayout: SmoothRefreshLayout? = null
    private val mAdapter: ListenPlayListAdapter
    private val playStatusListener: PlayStatusListener
    /**
     * Cleared on the first list delivery, even an empty one, so the list jumps to the current item
     * at most once.
     */
    private var isFirstScroll = true
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a ListenFeedFragment parent both fields stay null, and onContentViewCreated then
        // sets up nothing.
        if (fragment.parentFragment is ListenFeedFragment) {
            mFeedFragment = fragment.parentFragment as ListenFeedFragment
            viewModel = (fragment.parentFragment as ListenFeedFragment?)?.viewModel
        }
    }

    override fun getContentViewId(): Int = R.layout.aoc_listen_forward_playlist_fragment

    override fun getTitleId(): Int = R.string.aoc_play_list

    override fun onContentViewCreated(contentView: ViewGroup, savedInstanceState: Bundle?) {
        val feedFragment = mFeedFragment ?: return
        initLoadForwardView(contentView, feedFragment)
        mRecyclerView = contentView.findViewById(R.id.recycler_view)
        mRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.itemAnimator = null
            it.adapter = mAdapter
            // Scrolling triggers loadMore through PreloadMoreOnScrollListener, built with 3, which
            // is the same call the adapter's load-more footer makes.
            it.addOnScrollListener(object : PreloadMoreOnScrollListener(3) {
                override fun onLoadMore() {
                    mFeedFragment?.feedController?.loadMore()
                }
            })
        }

        val listStateLiveData = feedFragment.viewModel.feedDataModel.listStateLiveData
        feedFragment.viewModel
            .feedItemList
            .observe(lifecycleOwner) { pageDataEntity ->
                if (listStateLiveData.value!!.state != ListState.State.CONTENTS) {
                    return@observe
                }
                // Only FeedAwemeItemEntity entries reach the playlist, and other entry types in
                // the page are skipped.
                val list = pageDataEntity.data.filterIsInstance<FeedAwemeItemEntity>()
                mAdapter.submitList(list)
                scrollToSelected(list)
            }
        listStateLiveData.observe(lifecycleOwner) {
            when(it.loadMoreState) {
                // When the loader is hidden, the footer resets if more pages exist and otherwise
                // shows no-more. An error shows as no-more whenever hasMore is false or null.
                ListState.LoadMoreState.HIDE -> if (feedFragment.viewModel.feedDataModel.hasMore == true){
                    mAdapter.resetLoadMoreState()
                } else {
                    mAdapter.showLoadMoreNoMore()
                }
                ListState.LoadMoreState.LOADING -> mAdapter.showLoadMoreLoading()
                ListState.LoadMoreState.ERROR -> if (feedFragment.viewModel.feedDataModel.hasMore == true) {
                    mAdapter.showLoadMoreError()
                } else {
                    mAdapter.showLoadMoreNoMore()
                }
                else -> {
                }
            }
        }
        // Added here and removed in onDetach, so rows follow play and pause changes only while the
        // widget is attached.
        mFeedFragment?.viewModel?.feedPlayerDataModel?.player?.addPlayStateListener(playStatusListener)
    }

    override fun onDetach() {
        super.onDetach()
        mFeedFragment?.viewModel?.feedPlayerDataModel?.player?.removePlayStateListener(playStatusListener)
    }

    override fun getCloseButtonContentDescription(): String = fragment.resources.getString(R.string.aoc_voice_close_dialog_play_list)

    override fun isPlaying() =
        mFeedFragment?.viewModel?.feedPlayerDataModel?.checkPlayState() == PlayState.STATE_START

    private fun initLoadForwardView(contentView: ViewGroup, feedFragment: ListenFeedFragment) {
        contentView.findViewById<SmoothRefreshLayout>(R.id.smooth_refresh_layout).also { refreshLayout ->
            refreshLayout.setHeaderView(DoubleColorBallHeader(contentView.context))
            refreshLayout.setOnRefreshListener(object : RefreshingListenerAdapter() {
                override fun onRefreshing() {
                    feedFragment.feedController.loadForward()
                }
            })
            // Both success and failure end the refresh animation and recheck hasForward, so
            // pulling is disabled once no earlier items remain.
            viewModel?.feedDataModel?.onLoadForwardSuccessEvent?.observe(lifecycleOwner) {
                refreshLayout.refreshComplete()
                setLoadForwardEnable(refreshLayout)
            }
            viewModel?.feedDataModel?.onLoadForwardFailEvent?.observe(lifecycleOwner) {
                refreshLayout.refreshComplete()
                setLoadForwardEnable(refreshLayout)
            }
            // Only the pull-down gesture is used here, and loading more comes from the scroll
            // listener and the footer instead.
            refreshLayout.setDisableLoadMore(true)
            setLoadForwardEnable(refreshLayout)
            refreshLayout.setEnableKeepRefreshView(true)
            mRefreshLayout = refreshLayout
        }
    }

    private fun setLoadForwardEnable(refreshLayout: SmoothRefreshLayout) {
        // If hasForward is null, the current refresh setting is left unchanged.
        viewModel?.feedDataModel?.hasForward?.let {
            refreshLayout.setDisableRefresh(!it)
        }
    }

    private fun scrollToSelected(feedAwemeItemEntityList: List<FeedAwemeItemEntity>) {
        if (isFirstScroll) {
            isFirstScroll = false
        } else {
            return
        }

        if (feedAwemeItemEntityList.isEmpty()) {
            return
        }
        // indexOfFirst returns -1 when no item is current, and then neither branch scrolls. For
        // example, with 5 items and the current one at 2 the list scrolls to 1, at 4 it scrolls to
        // 4, and at 0 it does nothing.
        val selectIndex = feedAwemeItemEntityList.indexOfFirst { it.isCurrent }
        // Unless the current item is the last one, keep the item before it visible as well
        if (selectIndex == feedAwemeItemEntityList.size - 1) {
            mRecyclerView?.scrollToPosition(selectIndex)
        } else if (selectIndex - 1 >= 0) {
            mRecyclerView?.scrollToPosition(selectIndex - 1)
        }
    }

    override fun onClickPlayListItem(
        holder: ListenPlayListViewHolder,
        item: FeedAwemeItemEntity
    ) {
        // Dismisses first, then looks up the tapped item by aid and switches to it with the source
        // "click_playlist". A negative index means the aid is not found, and then nothing changes.
        callback.dismiss()
        mFeedFragment?.viewModel?.run {
            val index = findIndex(item.aweme.aid)
            if (index >= 0) {
                updateCurrentIndex(index, "click_playlist")
            }
        }
    }

    private fun updatePlayAnimView(awemeId: String?) {
        // If no row matches awemeId, findIndex stays 0 and row 0 is redrawn. With duplicate aids
        // the last match wins.
        var findIndex = 0
        mAdapter.currentList.forEachIndexed { index, feedPlayEntity ->
            if (awemeId == feedPlayEntity.aweme.aid) {
                findIndex = index
            }
        }
        AoLogger.d("updatePlayAnimView", "findIndex=$findIndex")
        mAdapter.notifyItemChanged(findIndex)
    }

    init {
        this.allow = allow
        // Item view types come from PlaylistByAllowsTypeCreator built with allow, and footer
        // load-more taps call the same loadMore as the scroll listener.
        mAdapter = ListenPlayListAdapter(this, PlaylistByAllowsTypeCreator(allow)).also {
            it.setLoadMoreListener {
                mFeedFragment?.feedController?.loadMore()
            }
        }
        playStatusListener = object : PlayStatusListener {
            override fun onPaused(id: String?) {
                super.onPaused(id)
                updatePlayAnimView(id)
            }

            override fun onPlaying(id: String?) {
                super.onPlaying(id)
                updatePlayAnimView(id)
            }
        }
    }
}
