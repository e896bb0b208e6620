/*
 * Shows a horizontal popup list of the episodes in the parent feed and moves the feed's current
 * index to the episode the user taps. onAttach must run before onContentViewCreated, because it
 * captures the parent FeedFragment and its FeedViewModel; without them content setup returns early
 * and nothing is bound. The list is a ConcatAdapter of episode items followed by a footer whose
 * state tracks the data model's load-more state. A horizontal refresh layout at the leading edge
 * loads earlier episodes. Observers are bound to lifecycleOwner, and onAttach/onDetach add and
 * remove an autoplay status flag for as long as the popup is attached.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.base.ext.continueUntilResume
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectShowHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.DoubleColorBallHeader
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.OnClickPlayLisListener
import com.bytedance.awemeopen.infra.base.log.AoLogger
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout
import me.dkzwm.widget.srl.SmoothRefreshLayout
import me.dkzwm.widget.srl.RefreshingListenerAdapter

class MixCollectPlaylistWidget(
    fragment: Fragment,
    callback: PopupWidget.Callback
) : PopupWidget(fragment, callback),
    MixCollectPlayListListener {

    // 内容区域
    private lateinit var titleTV: AocCompatTextView // 合集名 + 合集更期
    private var mRecyclerView: RecyclerView? = null // 剧集列表
    /**
     * The adapter gets this widget as its MixCollectPlayListListener, so taps on episode items
     * arrive in onClickPlayListItem.
     */
    private val mMixCollectContentAdapter = MixCollectPlayListAdapter(this) // 剧集列表适配器

    // 刷新逻辑
    private var mRefreshLayout: SmoothRefreshLayout? = null
    /**
     * Set only in onAttach when the parent is a FeedFragment; if it stays null,
     * onContentViewCreated returns before building any views and item clicks are ignored.
     */
    private var mFeedFragment: FeedFragment? = null
    private var viewModel: FeedViewModel<*>? = null

    // 加载更多逻辑
    private lateinit var mMixCollectFooterAdapter: MixCollectFooterAdapter
    /**
     * Initializers run in declaration order, so this block must stay above mMixCollectAdapter;
     * otherwise the ConcatAdapter would read the lateinit footer adapter before it is assigned,
     * and that throws.
     */
    init {
        mMixCollectFooterAdapter = MixCollectFooterAdapter().apply {
            setLoadMoreListener(object : MixCollectFooterAdapter.ILoadMore {

                override fun loadMore() {
                    mFeedFragment?.feedController?.loadMore()
                }

                // The footer checks this before calling loadMore. It is true only when no
                // load-more is in progress or shown (state HIDE) and the data model reports more
                // data. It is false while the view model is missing.
                override fun needLoadMore(): Boolean {
                    val fdm = (viewModel?.feedDataModel ?: return false)
                    return fdm.listStateLiveData.value!!.loadMoreState == ListState.LoadMoreState.HIDE
                        && fdm.hasMore
                }
            })
        }
    }

    // 综合adapter
    private val mMixCollectAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(true)
            .build(),
        mMixCollectContentAdapter,
        mMixCollectFooterAdapter
    )

    /**
     * Makes the list jump to the current episode only on the first list delivery after the content
     * is created; later updates keep the user's scroll position.
     */
    private var needScroll = true

    /**
     * Reads the mix info of the first item only. It returns an empty title when the list is null
     * or empty, when that item has no mixInfo, or when mixName is null. Missing episode stats
     * count as episode 0.
     */
    private fun getTitleString(dataList: List<FeedAwemeItemEntity>?): String {
        if (dataList == null) return ""
        val aweme = dataList.firstOrNull()?.aweme ?: return ""
        val mixInfo = aweme.mixInfo ?: return ""
        val updatedToEpisode = mixInfo.statis?.updatedToEpisode ?: 0
        val title = MixCollectShowHelper.formatMixNameAndEpisode(
            fragment.resources,
            mixInfo.mixName ?: return "",
            updatedToEpisode
        )
        return title
    }

    /**
     * Turns the refresh layout into a "load earlier episodes" control. Pulling the header asks the
     * feed controller to load forward, and the result events close the refresh again.
     */
    private fun initLoadForwardView(contentView: ViewGroup, feedFragment: FeedFragment) {
        (contentView.findViewById(R.id.smooth_refresh_layout) as HorizontalSmoothRefreshLayout).apply {
            setHeaderView(
                DoubleColorBallHeader(
                    contentView.context
                )
            )

            setOnRefreshListener(object : RefreshingListenerAdapter() {
                override fun onRefreshing() {
                    feedFragment.feedController.loadForward()
                }
            })
            // Success and failure are handled the same way: stop the refresh animation and recheck
            // hasForward, so pulling is switched off once nothing earlier remains.
            viewModel?.feedDataModel?.onLoadForwardSuccessEvent?.observe(lifecycleOwner) {
                refreshComplete()
                setLoadForawrdEnable(this)
            }
            viewModel?.feedDataModel?.onLoadForwardFailEvent?.observe(lifecycleOwner) {
                refreshComplete()
                setLoadForawrdEnable(this)
            }
            // 只支持往前加载，禁用往后加载
            setDisableLoadMore(true)

            setLoadForawrdEnable(this)

            // Called last, after the listeners and the load-more/refresh switches are set up on
            // the layout.
            setEnableKeepRefreshView(true)
        }.also {
            mRefreshLayout = it
        }
    }

    /**
     * When hasForward is null (no view model), the refresh switch is left as it was. When
     * hasForward is false, pulling is disabled; when it is true, pulling is enabled.
     */
    private fun setLoadForawrdEnable(it: HorizontalSmoothRefreshLayout) {
        val hasForward = viewModel?.feedDataModel?.hasForward
        hasForward?.let { b -> it.setDisableRefresh(!b) }
    }

    override fun getCloseButtonContentDescription(): String {
        return fragment.resources.getString(R.string.aoc_voice_close_dialog_play_list)
    }

    override fun getContentViewId(): Int {
        return R.layout.aoc_mixcollect_playlist_fragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks at the parent of the hosting fragment, not at the hosting fragment itself.
        val parentFragment = fragment.parentFragment
        if (parentFragment is FeedFragment) {
            mFeedFragment = parentFragment
            viewModel = parentFragment.viewModel
        } else {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "parentFragment is not FeedFragment, it is $parentFragment")
        }
        // The flag is added only when a view model was found; onDetach removes it again.
        viewModel?.autoplayDataModel?.addStatus(AutoplayDataModel.STATUS_SHOW_MIXCOLLECT_PLAYLIST)
    }

    /**
     * Does nothing unless the parent FeedFragment also implements OnClickPlayLisListener.
     */
    override fun onClickPlayListItem(holder: MixCollectPlayListViewHolder, item: FeedAwemeItemEntity) {
        val feedFragment = mFeedFragment ?: return
        if (feedFragment !is OnClickPlayLisListener) {
            return
        }

        feedFragment.onClickPlaylistItem()

        // The search runs over the whole feed list, matching by aid, so the index counts every
        // entry. For example, with entries [ad, ep1, ep2], tapping ep2 gives index 2 even though
        // the playlist shows it second.
        val index = feedFragment.viewModel.feedItemList.value!!.data.indexOfFirst {
            it is FeedAwemeItemEntity && it.aweme.aid == item.aweme.aid
        }
        if (index >= 0) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "MixCollect PlayList onClickPlayListItem with index: $index")
            feedFragment.viewModel.updateCurrentIndex(index, "click_playlist")
        } else {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "MixCollect PlayList onClickPlayListItem fail, with aid: ${item.aweme.aid}")
        }

        // dismiss dialog after a tiny delay
        holder.itemView.postDelayed({
            // The dismiss is posted 200 ms later, so the feed fragment may have detached in the
            // meantime; in that case the popup is not dismissed.
            if (feedFragment.isDetached) {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "MixCollectDialog dismiss return")
                return@postDelayed
            }

            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "MixCollectDialog dismiss")
            continueUntilResume(feedFragment) {
                callback.dismiss()
            }
        }, 200L)
    }

    override fun onContentViewCreated(contentView: ViewGroup, savedInstanceState: Bundle?) {
        // Without a parent FeedFragment the popup stays empty: no list, title or observers are set
        // up.
        val feedFragment = mFeedFragment ?: return
        initLoadForwardView(contentView, feedFragment)
        mRecyclerView = contentView.findViewById<RecyclerView?>(R.id.recycler_view)?.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            adapter = mMixCollectAdapter
        }
        mRecyclerView?.addItemDecoration(MixCollectPlayListItemDecoration())

        titleTV = contentView.findViewById(R.id.mixcollect_playlist_title)
        // The title is computed once here from the list as it is now; later list updates do not
        // refresh it.
        titleTV.text = getTitleString(mFeedFragment?.viewModel?.feedItemList?.value?.data?.filterIsInstance<FeedAwemeItemEntity>())
        val vm = viewModel ?: return
        val listState = vm.feedDataModel.listStateLiveData

        vm.feedItemList.observe(lifecycleOwner) {
            // A new list is submitted only while the list state is CONTENTS; in any other state
            // the previously shown episodes are kept.
            if (listState.value!!.state == ListState.State.CONTENTS) {
                mMixCollectContentAdapter.submitList(it.data.filterIsInstance<FeedAwemeItemEntity>())

                if (needScroll) {
                    val layoutManager = mRecyclerView?.layoutManager
                    if (layoutManager is androidx.recyclerview.widget.LinearLayoutManager) {
                        // This puts the current episode at the start edge. For example, index 5
                        // scrolls item 5 to offset 0 on the first delivery.
                        layoutManager.scrollToPositionWithOffset(it.index, 0)
                    }
                    needScroll = false
                }
            }
        }
        listState.observe(lifecycleOwner) {
            // ERROR with no more data shows "no more" rather than an error, so the footer never
            // offers a retry that could not load anything.
            when (it.loadMoreState) {
                ListState.LoadMoreState.HIDE -> {
                    if (vm.feedDataModel.hasMore) {
                        mMixCollectFooterAdapter.reset()
                    } else {
                        mMixCollectFooterAdapter.showNoMore()
                    }
                }
                ListState.LoadMoreState.LOADING -> {
                    mMixCollectFooterAdapter.showLoading()
                }
                ListState.LoadMoreState.ERROR -> {
                    if (vm.feedDataModel.hasMore) {
                        mMixCollectFooterAdapter.showError()
                    } else {
                        mMixCollectFooterAdapter.showNoMore()
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Resetting the flag makes the next showing of the popup scroll to the current episode
        // again.
        needScroll = true
        viewModel?.autoplayDataModel?.removeStatus(AutoplayDataModel.STATUS_SHOW_MIXCOLLECT_PLAYLIST)
    }

}
