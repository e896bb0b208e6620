/*
 * Loads a paged comment list for one aweme through the comment service and forwards loading,
 * result, empty and error states to a bound view model. loadList fetches the first page from
 * cursor 0, and loadMoreList continues from the cursor stored by handleData, so it depends on an
 * earlier successful load. Each page's comments and their nested replies get a formatted time
 * before they are shown.
 */
package com.bytedance.awemeopen.biz.carplay.comment.model

import androidx.annotation.Keep
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.comment.util.getTimeDescReal
import com.bytedance.awemeopen.biz.carplay.comment.view.ICommentListViewModel
import com.bytedance.awemeopen.bizmodels.comment.Comment
import com.bytedance.awemeopen.bizmodels.comment.CommentList
import com.bytedance.awemeopen.common.service.comment.CommentListCallback
import com.bytedance.awemeopen.common.service.comment.ICommentService
import com.bytedance.awemeopen.infra.base.context.AoContext

@Keep
class CommentListModel {
    private var viewModel: ICommentListViewModel? = null
    /**
     * cursor, total and isHasMore change only in handleData, and cursor and total change only when
     * a page has items.
     */
    var cursor = 0L
    var total = 0
    var isHasMore = false

    fun bindViewModel(viewModel: ICommentListViewModel) {
        this.viewModel = viewModel
    }

    fun unbindViewModel() {
        this.viewModel = null
    }

    fun loadList(awemeId: String) {
        onLoading()
        val commentService = AoServiceManager.get(
                ICommentService::class.java)
        commentService.getCommentList(
                AoContext.getApplication(),
                awemeId, 0, LOAD_MORE_COUNT, object : CommentListCallback {
            override fun onSuccess(data: CommentList) {
                // A response with no items but a positive total is read as comments being switched
                // off globally, so the normal result and paging state are skipped.
                if (isEmptyCommontNotSupport(data)) {
                    // 全局评论关闭
                    onLoadAllNotSupportTip()
                    return
                }
                handleData(data, false)
                // isHasMore here is the value handleData has just set from this page.
                onLoadSuccess(data.items, isHasMore)
            }

            override fun onFail(e: Exception) {
                onLoadFailure()
            }
        })
    }

    private fun isEmptyCommontNotSupport(commentList: CommentList): Boolean {
        // Example: null or empty items with total 5 gives true; empty items with total 0 gives
        // false and later ends in the empty state.
        return (commentList.items == null || commentList.items!!.isEmpty()) && commentList.total > 0
    }

    private fun onLoadAllNotSupportTip() {
        viewModel?.showAllNotSupport()
    }

    fun loadMoreList(awemeId: String) {
        onLoadMoreLoading()
        val commentService = AoServiceManager.get(
                ICommentService::class.java)
        commentService.getCommentList(AoContext.getApplication(),
                awemeId, cursor, LOAD_MORE_COUNT, object : CommentListCallback {
            override fun onSuccess(data: CommentList) {
                handleData(data, true)
                onLoadMoreSuccess(data.items, isHasMore)
            }

            override fun onFail(e: Exception) {
                onLoadMoreFailure()
            }
        })
    }

    /**
     * On load-more, the server flag is ANDed with the previous one, so once paging has ended it
     * stays ended until a first-page load resets it. An empty page clears isHasMore but leaves
     * cursor and total as they were.
     */
    fun handleData(data: CommentList, isLoadMore: Boolean) {
        preHandleData(data)
        if (!data.items.isNullOrEmpty()) {
            this.total = data.total
            this.cursor = data.cursor
            this.isHasMore = if (isLoadMore) {
                data.hasMore && isHasMore
            } else {
                data.hasMore
            }
        } else {
            this.isHasMore = false
        }
    }

    fun onLoading() {
        viewModel?.showLoading()
    }

    fun onLoadSuccess(list: MutableList<Comment>?, hasMore: Boolean) {
        viewModel?.run {
            if (list.isNullOrEmpty()) {
                showLoadEmpty()
            } else {
                showLoadResult(list, hasMore)
            }
        }
    }

    fun onLoadFailure() {
        // The service's exception is not passed on; the view always receives a new
        // RuntimeException.
        viewModel?.showLoadError(RuntimeException())
    }

    fun onLoadMoreLoading() {
        viewModel?.showLoadMoreLoading()
    }

    fun onLoadMoreSuccess(list: MutableList<Comment>?, hasMore: Boolean) {
        viewModel?.showLoadMoreResult(list, hasMore)
    }

    fun onLoadMoreFailure() {
        viewModel?.showLoadMoreError(RuntimeException())
    }

    private fun preHandleData(data: CommentList) {
        // Nested reply comments are formatted as well, so the view never sees an unformatted time
        // at either level.
        data.items?.let { items ->
            for (comment in items) {
                preHandleComment(comment)
                comment.replyComments?.let { replyItems ->
                    for (replyComment in replyItems) {
                        preHandleComment(replyComment)
                    }
                }
            }
        }
    }

    private fun preHandleComment(comment: Comment) {
        comment.timeFormat = comment.getTimeDescReal()
    }

    companion object {
        private const val LOAD_MORE_COUNT = 20
    }
}
