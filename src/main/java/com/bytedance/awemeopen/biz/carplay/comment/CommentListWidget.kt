/*
 * Shows a popup comment list for the feed item in the parent FeedFragment, and renders what
 * CommentListViewModel publishes into a RecyclerView. onAttach finds that parent, which also
 * scopes the view model, and flags the autoplay model while the popup is attached.
 * onContentViewCreated wires the status layout, list and error stub, then bindViewModel subscribes
 * to page params, first-page and paging load states, reply expand/collapse and digg events. Each
 * load result resubmits a fresh copy of the view model's adapter data and refreshes the title
 * count. The scroll position is stored in the view model on stop and restored on start.
 */
package com.bytedance.awemeopen.biz.carplay.comment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.UiStyle
import com.bytedance.awemeopen.biz.carplay.base.adapter.PreloadMoreOnScrollListener
import com.bytedance.awemeopen.biz.carplay.base.adapter.WrapLinearLayoutManager
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.base.utils.I18nUiKit
import com.bytedance.awemeopen.biz.carplay.comment.data.CommentReplyButton
import com.bytedance.awemeopen.biz.carplay.comment.view.CommentListAdapter
import com.bytedance.awemeopen.biz.carplay.comment.view.CommentStatusLayout
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * Passes itself to the adapter as CommentListViewCallback, so image and reply-button clicks from
 * rows come back here.
 */
class CommentListWidget(
    fragment: Fragment,
    callback: PopupWidget.Callback,
    val feedUiStyle: UiStyle = UiStyle.NORMAL
) : PopupWidget(
    fragment,
    callback
),
    CommentListViewCallback {
    private var mRecyclerView: RecyclerView? = null

    /**
     * SMALL_WINDOW and SMALL_WINDOW_CARD each get their own comment, reply and reply-button item
     * layouts, and every other style shares the default set.
     */
    val layoutConfig: CommentListAdapter.LayoutConfig =
        if (feedUiStyle == UiStyle.SMALL_WINDOW) {
            CommentListAdapter.LayoutConfig(
                R.layout.aoc_comment_item_sw_comment,
                R.layout.aoc_comment_item_sw_reply,
                R.layout.aoc_comment_item_sw_reply_button
            )
        } else if (feedUiStyle == UiStyle.SMALL_WINDOW_CARD) {
            CommentListAdapter.LayoutConfig(
                R.layout.aoc_comment_item_swc_comment,
                R.layout.aoc_comment_item_swc_reply,
                R.layout.aoc_comment_item_swc_reply_button
            )
        } else {
            // 常规 ｜ 卡片
            CommentListAdapter.LayoutConfig(
                R.layout.aoc_comment_item_comment,
                R.layout.aoc_comment_item_reply,
                R.layout.aoc_comment_item_reply_button
            )
        }

    /**
     * The adapter's load-more trigger and the scroll listener both end in loadMoreAction, so
     * paging always goes through the view model.
     */
    private val mAdapter: CommentListAdapter = CommentListAdapter(this, layoutConfig).apply {
        setLoadMoreListener { loadMoreAction() }
    }

    private var mFeedFragment: FeedFragment? = null
    private var mLoadingLayout: CommentStatusLayout? = null
    private var mErrorTipStub: ViewStub? = null
    private var mErrorTipCommentView: View? = null
    private var mErrorTvTip: TextView? = null
    private var mLinearLayoutManager: WrapLinearLayoutManager? = null

    /**
     * Scoped to the parent FeedFragment, so the data and saved scroll position outlive this
     * popup's views; reading it before onAttach has found a FeedFragment parent throws because of
     * the !! on mFeedFragment.
     */
    private val mViewModel: CommentListViewModel by lazy {
        ViewModelProvider(mFeedFragment!!).get(CommentListViewModel::class.java)
    }

    /**
     * Falls back to false when there is no FeedFragment parent or no feed config yet.
     */
    override fun isCardPage(): Boolean {
        return mFeedFragment?.viewModel?.feedConfig?.isCardPage ?: false
    }

    override fun getContentViewId(): Int {
        return if (isCardPage()) R.layout.aoc_comment_list_swc_fragment
        else R.layout.aoc_comment_list_fragment
    }

    override fun getCloseButtonContentDescription(): String {
        return fragment.resources.getString(R.string.aoc_voice_close_dialog_comment)
    }

    override fun getPageParam(): CommentPageParam? {
        return mViewModel.getCurrentPageParam()
    }

    /**
     * The comment-list status added here is removed again in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = fragment.parentFragment
        if (parent is FeedFragment) mFeedFragment = parent
        mFeedFragment?.viewModel?.autoplayDataModel?.addStatus(AutoplayDataModel.STATUS_SHOW_COMMENT_LIST)
    }

    override fun onDetach() {
        super.onDetach()
        mFeedFragment?.viewModel?.autoplayDataModel?.removeStatus(AutoplayDataModel.STATUS_SHOW_COMMENT_LIST)
    }

    override fun onContentViewCreated(contentView: ViewGroup, savedInstanceState: Bundle?) {
        mLoadingLayout = contentView.findViewById(R.id.comment_loading_layout)
        // Retry from the status layout reloads the whole list, not just the next page.
        mLoadingLayout?.setReloadClick { mViewModel.loadList() }

        mLinearLayoutManager = WrapLinearLayoutManager(requireContext()).apply {
            initialPrefetchItemCount = 5
        }
        mRecyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            // When the divider shows, the list gets top padding, and clipToPadding false lets rows
            // scroll through that padding instead of being cut at it.
            if (isTitleDividerVisible()) {
                context.resources.getDimensionPixelSize(com.bytedance.styles.R.dimen.spacing_8)
                    .let { top ->
                        setPadding(paddingLeft, top, paddingRight, paddingBottom)
                        clipToPadding = false
                    }
            }
            setItemViewCacheSize(10)
            addOnScrollListener(object : PreloadMoreOnScrollListener(3) {
                override fun onLoadMore() {
                    loadMoreAction()
                }
            })
            layoutManager = mLinearLayoutManager
            // Without an item animator, notifyItemChanged for digg and reply-button updates
            // redraws rows in place with no change animation.
            itemAnimator = null
            adapter = mAdapter
        }
        mErrorTipStub = contentView.findViewById(R.id.error_tip_view_stub)

        // Must run after the views above are looked up, because the observers write to them.
        bindViewModel()
    }

    fun bindViewModel() {
        with(mViewModel) {
            // 重置CommentViewHolder参数
            resetCommentViewHolderParam()

            // An enabled page shows the aweme's own comment count, 0 when statistics are missing,
            // and swaps the error tip for the status layout. A disabled page shows the empty tip
            // and keeps the title visible.
            pageParam.observe(lifecycleOwner) { pageParam ->
                if (pageParam.isEnableComment) {
                    val commentCount = pageParam.aweme?.statistics?.commentCount ?: 0L
                    updateCommentTotal(commentCount)
                    mErrorTipCommentView?.visibility = View.GONE
                    mLoadingLayout?.visibility = View.VISIBLE
                } else {
                    // 评论区异常
                    showErrorTipView(R.string.aoc_comment_list_empty, false)
                }
            }

            loadState.observe(lifecycleOwner) { loadState ->
                if (loadState == null) return@observe
                // Each non-null state first resets the title from the view model's total, which
                // replaces the aweme statistic shown by the pageParam observer.
                updateCommentTotal(getTotal().invoke().toLong())
                when (loadState) {
                    is LoadState.Loading -> this@CommentListWidget.showLoading()
                    is LoadState.LoadFailure -> {
                        showLoadError()
                    }
                    is LoadState.LoadEmpty -> {
                        this@CommentListWidget.showLoadEmpty()
                    }
                    is LoadState.LoadResult -> showLoadResult(loadState.hasMore)

                    is LoadState.LoadAllNotSupport -> {
                        // 评论区异常
                        showErrorTipView(R.string.aoc_comment_error_all_empty, true)
                    }
                    else -> {}
                }
            }

            // Paging states only touch the adapter footer and the status layout, so rows already
            // loaded stay on screen.
            loadMoreState.observe(lifecycleOwner) { loadState ->
                if (loadState == null) return@observe
                updateCommentTotal(getTotal().invoke().toLong())
                when (loadState) {
                    is LoadState.LoadMoreLoading -> this@CommentListWidget.showLoadMoreLoading()
                    is LoadState.LoadMoreFailure -> {
                        showLoadMoreError()
                    }

                    is LoadState.LoadMoreResult -> showLoadMoreResult(loadState.hasMore)
                    else -> {}
                }
            }

            // Expand and Collapse both resubmit the whole copied list, while Changed redraws just
            // the one row.
            replayButtonEvent.observe(lifecycleOwner) { state ->
                when (state) {
                    is ReplyButtonEvent.Expand -> onExpandReplyList()
                    is ReplyButtonEvent.Collapse -> onCollapseReplyList()
                    is ReplyButtonEvent.Changed -> mAdapter.notifyItemChanged(state.position)
                    else -> {}
                }
            }

            diggEvent.observe(lifecycleOwner) { event ->
                onDiggResult(event)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The saved position is applied once and then cleared, so later starts do not jump back. A
        // missing offset means the row's top is aligned.
        mViewModel.scrollToPosition?.let { scrollToPosition ->
            mLinearLayoutManager?.scrollToPositionWithOffset(
                scrollToPosition,
                mViewModel.scrollOffset ?: 0
            )
            mViewModel.scrollToPosition = null
            mViewModel.scrollOffset = null
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves the first visible row and its pixel top. If that row has no laid-out view, the
        // offset stored is 0.
        mLinearLayoutManager?.let { layoutManager ->
            val scrollPosition = layoutManager.findFirstVisibleItemPosition()
            mViewModel.scrollToPosition = scrollPosition
            val offset = layoutManager.findViewByPosition(scrollPosition)?.top
            mViewModel.scrollOffset = offset ?: 0
        }
    }

    override fun onClickImage(context: Context, urls: List<String>) {
        // 跳转到图片预览页
        AoServiceManager.get(INavigationService::class.java).startImagePage(context, urls)
    }

    override fun onClickReplyButton(replyButton: CommentReplyButton) {
        mViewModel.clickReplyButton(replyButton)
    }

    fun onExpandReplyList() {
        mAdapter.submitList(mViewModel.getCopyAdapterData().invoke())
    }

    fun onCollapseReplyList() {
        mAdapter.submitList(mViewModel.getCopyAdapterData().invoke())
    }

    fun showLoading() {
        mLoadingLayout?.loading()
    }

    /**
     * With no more pages, it checks whether fewer comments loaded than the total and shows the
     * no-more footer. Otherwise it resets the footer. Resetting the status layout last lets the
     * list show through.
     */
    fun showLoadResult(hasMore: Boolean) {
        AoLogger.d("CommentListWidget", "showLoadResult")
        mAdapter.submitList(mViewModel.getCopyAdapterData().invoke())
        if (!hasMore) {
            setPartNotSupport()
            mAdapter.showLoadMoreNoMore()
        } else {
            mAdapter.resetLoadMoreState()
        }
        mLoadingLayout?.reset()
    }

    fun showLoadEmpty() {
        // Clears the rows before the status layout shows its empty state.
        mAdapter.submitList(null)
        mLoadingLayout?.empty()
    }

    fun showLoadError() {
        // Clears the rows before the status layout shows its error state.
        mAdapter.submitList(null)
        mLoadingLayout?.error()
    }

    fun showLoadMoreResult(hasMore: Boolean) {
        AoLogger.d("CommentListWidget", "showLoadMoreResult hasMore=$hasMore")
        mAdapter.submitList(mViewModel.getCopyAdapterData().invoke())
        if (!hasMore) {
            setPartNotSupport()
            mAdapter.showLoadMoreNoMore()
        } else {
            mAdapter.resetLoadMoreState()
        }
        mLoadingLayout?.reset()
    }

    /**
     * The error shows in the adapter's footer only, and the rows already loaded stay.
     */
    fun showLoadMoreError() {
        mAdapter.showLoadMoreError()
        mLoadingLayout?.reset()
    }

    fun showLoadMoreLoading() {
        mAdapter.showLoadMoreLoading()
        mLoadingLayout?.reset()
    }

    fun onDiggResult(event: CommentDiggEvent) {
        // An index of -1 means no row needs redrawing.
        if (event.index != -1) {
            // 通知当前 item 改变
            mAdapter.notifyItemChanged(event.index)
        }
    }

    /**
     * Always makes the title visible, so a later load state undoes the INVISIBLE set by
     * showErrorTipView.
     */
    fun updateCommentTotal(total: Long) {
        mTitleView?.visibility = View.VISIBLE
        mTitleView?.text = requireContext().getString(
            R.string.aoc_comment_total,
            I18nUiKit.getDisplayCount(total)
        )
    }

    private fun loadMoreAction() {
        mViewModel.loadMoreList()
    }

    /**
     * Counts each top-level item (commentType 1) plus its replyCommentTotal. For example, a total
     * of 50 with two top-level comments holding 3 and 10 replies gives 2 + 13 = 15 loaded, and 50
     * > 15 sets the flag. A total of 0 never sets it.
     */
    private fun setPartNotSupport() {
        val feedCount = mViewModel.getTotal().invoke()
        var loadedCount = 0L
        val adapterList = mViewModel.getCopyAdapterData().invoke()
        adapterList.forEach { commentModel ->
            if (commentModel.commentType == 1) { // 一级评论
                loadedCount = loadedCount + 1 + commentModel.replyCommentTotal
            }
        }
        AoLogger.d("CommentListWidget", "total:$feedCount,count:$loadedCount")
        mAdapter.setPartNotSupport(feedCount > 0 && feedCount > loadedCount)
    }

    private fun showErrorTipView(tipResId: Int, hideTitleView: Boolean) {
        // A ViewStub can only be inflated once, so the inflated view and its tip TextView are
        // cached, and later calls just change the text.
        if (mErrorTipCommentView == null) {
            mErrorTipCommentView = mErrorTipStub?.inflate()
            mErrorTvTip = mErrorTipCommentView?.findViewById(R.id.tv_tip)
        }
        mErrorTvTip?.text = requireContext().getString(tipResId)

        mErrorTipCommentView?.visibility = View.VISIBLE
        mLoadingLayout?.visibility = View.GONE
        mTitleView?.visibility = if (hideTitleView) View.INVISIBLE else View.VISIBLE
    }
}
