/*
 * Drives the expand and collapse button under a comment's replies, deciding from the button's
 * status whether to reveal replies cached in dataManager, request a page from the service, or
 * collapse back to the top replies. Each click builds a ReplyButtonTask that updates the button's
 * cursor, expandSize, isHasMore and status in place. Every status change is pushed to the bound
 * view model through onReplayButtonChanged. Status 3 is set while a request runs, 1 while more
 * replies remain, 2 once all are shown, and 0 after a collapse or a failed first load.
 */
package com.bytedance.awemeopen.biz.carplay.comment.model

import androidx.annotation.Keep
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.utils.LoadImageSizeUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.TabTypeConstants
import com.bytedance.awemeopen.biz.carplay.comment.CommentPageParam
import com.bytedance.awemeopen.biz.carplay.comment.data.CommentDataManager
import com.bytedance.awemeopen.biz.carplay.comment.data.CommentReplyButton
import com.bytedance.awemeopen.biz.carplay.comment.util.getTimeDescReal
import com.bytedance.awemeopen.biz.carplay.comment.view.ICommentReplyListViewModel
import com.bytedance.awemeopen.bizmodels.comment.Comment
import com.bytedance.awemeopen.bizmodels.comment.CommentList
import com.bytedance.awemeopen.common.service.comment.CommentListCallback
import com.bytedance.awemeopen.common.service.comment.ICommentService
import com.bytedance.awemeopen.infra.base.context.AoContext

@Keep
class CommentReplyListModel(
    private var pageParam: CommentPageParam,
    private var dataManager: CommentDataManager
) {
    private var viewModel: ICommentReplyListViewModel? = null

    fun bindViewModel(viewModel: ICommentReplyListViewModel) {
        this.viewModel = viewModel
    }

    fun unbindViewModel() {
        this.viewModel = null
    }

    fun onClickReplyButton(replyButton: CommentReplyButton) {
        ReplyButtonTask(replyButton).invoke()
    }

    inner class ReplyButtonTask(val replyButton: CommentReplyButton) {

        fun invoke() {
            // Status 3 is set before each request, so clicks during a request do nothing.
            if (replyButton.buttonStatus == 3) return
            if (replyButton.buttonStatus == 0) {
                // Statuses 0 and 1 both first try to reveal cached replies three at a time; a
                // request goes out only when needRequest finds nothing to reveal locally. Status 0
                // then loads without load-more merging, status 1 with it.
                if (needRequest(3)) {
                    loadList()
                }
            } else if (replyButton.buttonStatus == 1) {
                if (needRequest(3)) {
                    loadMoreList()
                }
            } else if (replyButton.buttonStatus == 2) {
                val replyComments: List<Comment>? = dataManager.getReplyComments(replyButton.index)
                // Collapsing hides every cached reply after the first topSize entries and resets
                // expandSize to topSize. Example: 10 cached replies and topSize 2 send indices 2
                // to 9 to onCollapseReplyList. With no cache or topSize out of range, nothing is
                // hidden but the status still returns to 0.
                if (replyComments != null && replyButton.topSize >= 0 && replyButton.topSize <= replyComments.size) {
                    val sublist: List<Comment> = replyComments.subList(
                        replyButton.topSize.coerceAtMost(replyComments.size),
                        replyComments.size
                    )
                    viewModel?.onCollapseReplyList(replyButton, sublist)
                    replyButton.expandSize = replyButton.topSize
                }
                changeButtonStatus(0)
            }
        }

        /**
         * 是否需要发起下一页请求
         * @param count 每页回复数量
         * @return TRUE-需求更多回复，FALSE-展示本地缓存回复
         */
        private fun needRequest(count: Int): Boolean {
            // With no cache at all a request is needed.
            val replyComments: MutableList<Comment>? = dataManager.getReplyComments(replyButton.index)
            if (replyComments == null) {
                return true
            }
            // The cache is used only when the button reports no further server pages and
            // expandSize is behind the cache size. Example: 7 cached, expandSize 2, count 3
            // reveals indices 2 to 4 and sets expandSize 5 and status 1; the next click reveals 5
            // to 6, sets 7 and status 2.
            if (!replyButton.isHasMore && replyButton.expandSize < replyComments.size) {
                val from: Int = replyButton.expandSize
                val to: Int = (replyButton.expandSize + count).coerceAtMost(replyComments.size)
                val sublist: MutableList<Comment> = replyComments.subList(from, to)
                viewModel?. onExpandReplyList(replyButton, sublist);
                replyButton.expandSize = to

                // 缓存回复全部展开后切换按钮状态
                if (replyButton.expandSize >= replyComments.size) {
                    changeButtonStatus(2);
                } else {
                    changeButtonStatus(1);
                }
                return false
            }
            return true
        }

        /**
         * 加载回复
         */
        private fun loadList() {
            // Failure restores status 0 so the user can click again to retry.
            changeButtonStatus(3)
            val commentService: ICommentService = AoServiceManager.get(ICommentService::class.java)
            commentService.getReplyList(
                AoContext.getApplication(),
                replyButton.commentId, replyButton.cursor, 3,
                replyButton.topIds, pageParam.awemeId, "",
                TabTypeConstants.tranSourceToType(pageParam.eventType),
                "", pageParam.followerCount ?: 0, pageParam.isFamiliar ?: 0,
                userAvatarSize,
                object : CommentListCallback {
                    override fun onSuccess(data: CommentList) {
                        handleData(data, false)
                    }

                    override fun onFail(e: Exception) {
                        changeButtonStatus(0)
                    }
                }
            )
        }

        /**
         * 加载更多回复
         */
        private fun loadMoreList() {
            // Same request as loadList, but failure restores status 1 and success merges with
            // load-more semantics.
            changeButtonStatus(3)
            val commentService: ICommentService = AoServiceManager.get(ICommentService::class.java)
            commentService.getReplyList(
                AoContext.getApplication(),
                replyButton.commentId, replyButton.cursor, 3,
                replyButton.topIds, pageParam.awemeId, "",
                TabTypeConstants.tranSourceToType(pageParam.eventType),
                "", pageParam.followerCount ?: 0, pageParam.isFamiliar ?: 0,
                userAvatarSize,
                object : CommentListCallback {
                    override fun onSuccess(data: CommentList) {
                        handleData(data, true)
                    }

                    override fun onFail(e: Exception) {
                        changeButtonStatus(1)
                    }
                }
            )
        }

        private fun preHandleData(data: CommentList) {
            data.items?.let {
                for (comment in data.items!!) {
                    preHandleComment(comment)
                    if (comment.replyComments == null) continue
                    for (replyComment in comment.replyComments!!) {
                        preHandleComment(replyComment)
                    }
                }
            }
        }

        private fun preHandleComment(comment: Comment) {
            comment.timeFormat = comment.getTimeDescReal()
        }

        /**
         * 移除已经存在的评论
         */
        private fun removeDuplicate(list: MutableList<Comment>) {
            // Drops from the incoming page any reply already in the cached list, compared with
            // Comment equality, so overlapping pages are not shown twice. The cache itself is not
            // changed here.
            val replyComments :MutableList<Comment>? = dataManager.getReplyComments(replyButton.index)
            if (replyComments == null) return
            val iterator: MutableIterator<Comment> = list.iterator()
            while (iterator.hasNext()) {
                if (replyComments.contains(iterator.next())) {
                    iterator.remove()
                }
            }
        }

        // 处理评论回复数据
        fun handleData(data: CommentList, isLoadMore: Boolean) {
            preHandleData(data)
            // An empty page forces hasMore to false, so an empty response ends in status 2; on a
            // first load its cursor is still stored on the button.
            if (data.items.isNullOrEmpty()) {
                data.hasMore = false
            }
            val commentList: MutableList<Comment>? = data.items
            val cursor: Long = data.cursor
            val hasMore: Boolean = data.hasMore
            val total: Int = data.total
            if (commentList.isNullOrEmpty()) {
                if (!isLoadMore) {
                    this.replyButton.cursor = cursor
                    this.replyButton.isHasMore = hasMore
                }
                if (hasMore) {
                    changeButtonStatus(1)
                    return
                }
            } else {
                // Duplicates are removed before counting, so addExpandSize receives only the new
                // replies. isHasMore stays true only when the server reports more and total is
                // still larger than expandSize, which keeps the button at status 1; otherwise it
                // falls through to status 2.
                removeDuplicate(commentList)
                this.replyButton.replyCommentTotal = total
                this.replyButton.cursor = cursor
                this.replyButton.addExpandSize(commentList.size)
                this.replyButton.isHasMore = hasMore && (total > this.replyButton.expandSize)
                viewModel?.onExpandReplyList(this.replyButton, commentList)
                if (this.replyButton.isHasMore) {
                    changeButtonStatus(1)
                    return
                }
            }
            changeButtonStatus(2)
        }

        /**
         * All status changes go through here so the view model can redraw the button each time.
         */
        private fun changeButtonStatus(buttonStatus: Int) {
            this.replyButton.buttonStatus = buttonStatus
            viewModel?.onReplayButtonChanged(this.replyButton)
        }

    }

    companion object {
        /**
         * Recomputed on every access from LoadImageSizeUtils.getImageSize(100), joining the first
         * two entries with an underscore; empty string when no size is returned.
         */
        private val userAvatarSize: String
            get() {
                val imageSize: IntArray? = LoadImageSizeUtils.getImageSize(100)
                return if (imageSize == null) "" else imageSize[0].toString() + "_" + imageSize[1]
            }
    }
}
