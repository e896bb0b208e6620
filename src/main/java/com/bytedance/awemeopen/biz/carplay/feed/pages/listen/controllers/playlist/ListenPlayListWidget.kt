/*
 * Shows the listen feed's play list in a popup, where a RecyclerView mirrors the parent
 * ListenFeedFragment's feed items and tapping a row dismisses the popup and makes that item
 * current. onAttach must capture the parent fragment before onContentViewCreated, because the item
 * and list-state observers, the load-more requests and the player listener all go through it;
 * without it the list stays empty. More pages are requested both from the adapter's load-more row
 * and from the scroll listener, while the list state LiveData drives the footer. A play state
 * listener added on view creation and removed in onDetach redraws the row whose item starts or
 * pauses.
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
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.types.PlaylistByAllowsTypeCreator
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayState
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener

class ListenPlayListWidget(
    fragment: Fragment,
    val allow: Int,
    callback: PopupWidget.Callback
) : PopupWidget(fragment, callback), ListenPlayListListener {

    /**
     * The allow value passed to the constructor reaches the adapter only through
     * PlaylistByAllowsTypeCreator.
     */
    private val mAdapter =
        ListenPlayListAdapter(this, PlaylistByAllowsTypeCreator(allow)).apply {
            setLoadMoreListener {
                mFeedFragment?.feedController?.loadMore()
            }
        }
    /**
     * Both pause and play redraw the matching row, so the row reflects the player's latest state.
     */
    private val playStatusListener = object : PlayStatusListener {
        override fun onPaused(powerId: String?) {
            super.onPaused(powerId)
            updatePlayAnimView(powerId)
        }

        override fun onPlaying(powerId: String?) {
            super.onPlaying(powerId)
            updatePlayAnimView(powerId)
        }
    }

    /**
     * Only the first list that arrives in CONTENTS state scrolls to the current item, so later
     * pages leave the user's scroll position alone.
     */
    private var isFirstScroll = true

    override fun getContentViewId(): Int = R.layout.aoc_listen_play_list_fragment

    override fun getTitleId(): Int = R.string.aoc_play_list

    /**
     * A missing parent fragment, view model or player state counts as not playing; only
     * STATE_START counts as playing.
     */
    override fun isPlaying(): Boolean {
            val state = mFeedFragment?.viewModel?.feedPlayerDataModel?.checkPlayState()
            return state == PlayState.STATE_START
        }

    override fun getCloseButtonContentDescription(): String {
            return fragment.resources.getString(R.string.aoc_voice_close_dialog_play_list)
        }


    private var mRecyclerView: RecyclerView? = null

    private var mFeedFragment: ListenFeedFragment? = null

    /**
     * The parent is kept only if it is a ListenFeedFragment; otherwise mFeedFragment stays null
     * and every feed-dependent step is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = fragment.parentFragment
        if (parentFragment is ListenFeedFragment) {
            mFeedFragment = parentFragment
        }
    }

    override fun onClickPlayListItem(holder: ListenPlayListViewHolder, item: FeedAwemeItemEntity) {
        // The popup closes even when the parent fragment is missing or the aid is not found, which
        // gives index -1 and leaves the current index unchanged.
        callback.dismiss()
        val feedFragment = mFeedFragment ?: return
        val feedViewModel = feedFragment.viewModel
        feedViewModel?.apply {
            val index = findIndex(item.aweme.aid)
            if (index >= 0) {
                updateCurrentIndex(index, "click_playlist")
            }
        }
    }

    override fun onContentViewCreated(contentView: ViewGroup, savedInstanceState: Bundle?) {
        mRecyclerView = contentView.findViewById(R.id.recycler_view)
        mRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, notifyItemChanged redraws rows without change animations.
            itemAnimator = null
            adapter = mAdapter
        }

        mRecyclerView?.addOnScrollListener(object :
            PreloadMoreOnScrollListener(3) {
            override fun onLoadMore() {
                mFeedFragment?.feedController?.loadMore()
            }
        })

        val feedFragment = mFeedFragment ?: return
        val loadingStateLiveData = feedFragment.viewModel.feedDataModel.listStateLiveData
        feedFragment.viewModel.feedItemList.observe(lifecycleOwner) {
            // The !! requires the list state LiveData to hold a value before items arrive, and
            // item lists are ignored unless that state is CONTENTS.
            val loadingState = loadingStateLiveData.value!!
            if (loadingState.state != ListState.State.CONTENTS) {
                return@observe
            }


            // Entries that are not FeedAwemeItemEntity are dropped, which keeps the cast in
            // updatePlayAnimView valid.
            val list = it.data.filterIsInstance(FeedAwemeItemEntity::class.java)

            mAdapter.submitList(list)
            scrollToSelected(list)
        }

        loadingStateLiveData.observe(lifecycleOwner) {
            when (it.loadMoreState) {
                // When the footer is hidden, it resets if more pages remain and shows the no-more
                // state otherwise.
                ListState.LoadMoreState.HIDE -> {
                    if (feedFragment.viewModel.feedDataModel.hasMore) {
                        mAdapter.resetLoadMoreState()
                    } else {
                        mAdapter.showLoadMoreNoMore()
                    }
                }
                ListState.LoadMoreState.LOADING -> mAdapter.showLoadMoreLoading()
                ListState.LoadMoreState.ERROR -> mAdapter.showLoadMoreError()
                else -> {}
            }
        }
        mFeedFragment?.viewModel?.feedPlayerDataModel?.player?.addPlayStateListener(playStatusListener)
    }

    private fun scrollToSelected(list: List<FeedAwemeItemEntity>) {
        if (!isFirstScroll) return
        isFirstScroll = false
        if (list.isEmpty()) return
        val currentIndex = list.indexOfFirst {
            it.isCurrent
        }
        // With 10 items, a current index of 9 scrolls to 9, and an index of 4 scrolls to 3 so the
        // previous item stays in view. An index of 0, or -1 when nothing is current, does not
        // scroll.
        if (currentIndex == list.size - 1) {
            mRecyclerView?.scrollToPosition(currentIndex)
        } else {
            if (currentIndex - 1 < 0) return
            mRecyclerView?.scrollToPosition(currentIndex - 1)
        }
    }

    private fun updatePlayAnimView(awemeId: String?) {
        // last matching position, or 0 when nothing matches
        val findIndex = mAdapter.currentList.indexOfLast {
            awemeId == (it as FeedAwemeItemEntity).aweme.aid
        }.coerceAtLeast(0)
        AoLogger.d("updatePlayAnimView", "findIndex=${findIndex}")
        mAdapter.notifyItemChanged(findIndex)
    }

    /**
     * Removes the listener that onContentViewCreated added, so the player no longer calls into
     * this widget after it is detached.
     */
    override fun onDetach() {
        super.onDetach()
        mFeedFragment?.viewModel?.feedPlayerDataModel?.player?.removePlayStateListener(
            playStatusListener
        )
    }

}
