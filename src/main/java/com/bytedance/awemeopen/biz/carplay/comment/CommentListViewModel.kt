/*
 * Backs a comment list screen by keeping comment rows in one CommentDataManager and publishing
 * load states, page parameters, reply-button events and digg events as LiveData for the UI.
 * setPageParam drives the main flow. When the aweme id changes, it detaches the old models, clears
 * the data, binds a fresh CommentListModel and CommentDiggModel, and starts a load if comments are
 * enabled. The models report back through the show* and on* callbacks, which update the data
 * manager first and then post a state or event. The reply model is created lazily, on the first
 * reply-button click.
 */
package com.bytedance.awemeopen.biz.carplay.comment

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.base.arch.LiveEvent
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.comment.data.CommentDataManager
import com.bytedance.awemeopen.biz.carplay.comment.data.CommentReplyButton
import com.bytedance.awemeopen.biz.carplay.comment.model.CommentDiggModel
import com.bytedance.awemeopen.biz.carplay.comment.model.CommentListModel
import com.bytedance.awemeopen.biz.carplay.comment.model.CommentReplyListModel
import com.bytedance.awemeopen.biz.carplay.comment.view.ICommentDiggViewModel
import com.bytedance.awemeopen.biz.carplay.comment.view.ICommentListViewModel
import com.bytedance.awemeopen.biz.carplay.comment.view.ICommentReplyListViewModel
import com.bytedance.awemeopen.bizmodels.comment.Comment

class CommentListViewModel : ViewModel(), ICommentListViewModel, ICommentReplyListViewModel,
    ICommentDiggViewModel {

    /**
     * Shared with the reply model and kept across model rebinding. It is emptied only on an aweme
     * change or a full load result.
     */
    private val mCommentDataManager = CommentDataManager()

    private var mCommentListModel: CommentListModel? = null
    private var mReplyListModel: CommentReplyListModel? = null
    private var mCommentDiggModel: CommentDiggModel? = null

    /**
     * Blocks overlapping load-more requests. It is set in loadMoreList and showLoadMoreLoading,
     * and cleared by the load-more result or error callbacks.
     */
    private var isLoadMoreLoading = false

    // UI State
    private val _loadState = MutableLiveData<LoadState>()
    val loadState: LiveData<LoadState> = _loadState
    private val _loadMoreState = MutableLiveData<LoadState>()
    val loadMoreState: LiveData<LoadState> = _loadMoreState
    /**
     * Starts with a default CommentPageParam, so the non-null assertions on its value hold before
     * the first setPageParam call.
     */
    private val _pageParam = MutableLiveData<CommentPageParam>(CommentPageParam())
    val pageParam: LiveData<CommentPageParam> = _pageParam
    private val _replayButtonEvent = MutableLiveEvent<ReplyButtonEvent>()
    val replayButtonEvent: LiveEvent<ReplyButtonEvent> = _replayButtonEvent
    private val _diggEvent = MutableLiveEvent<CommentDiggEvent>()
    val diggEvent: LiveEvent<CommentDiggEvent> = _diggEvent

    // Aweme Scroll State ( null 表示没有滚动数据 )
    var scrollToPosition: Int? = null
    /**
     * Both scroll values are reset to null whenever the models are unbound.
     */
    var scrollOffset: Int? = null

    /**
     * Only the list and digg models are created here; the reply model waits for clickReplyButton.
     */
    private fun bindModel() {
        mCommentListModel = CommentListModel().also {
            it.bindViewModel(this)
        }
        mCommentDiggModel = CommentDiggModel().also {
            it.bindViewModel(this)
        }
    }

    /**
     * Detaches each model before dropping its reference, including the lazily created reply model,
     * so the next aweme starts with fresh models and no scroll state.
     */
    private fun unbindModel() {
        mCommentListModel?.unbindViewModel()
        mCommentListModel = null

        mCommentDiggModel?.unbindViewModel()
        mCommentDiggModel = null

        mReplyListModel?.unbindViewModel()
        mReplyListModel = null

        scrollToPosition = null
        scrollOffset = null
    }

    fun setPageParam(pageParam: CommentPageParam) {
        // TextUtils.equals treats two nulls as equal. For example, if the old and new ids are both
        // "a", only the parameter object is replaced and nothing reloads.
        val oldAwemeId = _pageParam.value!!.awemeId
        val newApkCodeId = pageParam.awemeId
        val isAwemeChanged = !TextUtils.equals(newApkCodeId, oldAwemeId)
        if (isAwemeChanged) {
            // 解除 Model 绑定
            unbindModel()
            // 清空数据
            mCommentDataManager.clear()
            showLoadEmpty()
        }

        // Assigned after unbinding and before bindModel, so loadList reads the new awemeId.
        _pageParam.value = pageParam

        if (isAwemeChanged) {
            // 绑定 Model
            bindModel()
            // 加载内容
            if (pageParam.isEnableComment) {
                loadList()
            }
        }
    }

    /**
     * The returned lambda reads the manager's list on every call, so callers see later changes.
     * getCopyAdapterData instead returns a snapshot.
     */
    fun getAdapterData(): () -> List<Comment> {
        return object : () -> List<Comment> {
            override fun invoke(): List<Comment> {
                return mCommentDataManager.adapterData
            }
        }
    }

    fun getCopyAdapterData(): () -> List<Comment> {
        return object : () -> List<Comment> {
            override fun invoke(): List<Comment> {
                val result: MutableList<Comment> = ArrayList()
                result.addAll(mCommentDataManager.adapterData)
                return result
            }
        }
    }

    /**
     * Returns false while no list model is bound, which also makes loadMoreList do nothing.
     */
    fun getHasMore(): () -> Boolean {
        return object : () -> Boolean {
            override fun invoke(): Boolean {
                return mCommentListModel?.isHasMore ?: false
            }

        }
    }

    fun getCurrentPageParam(): CommentPageParam {
        return _pageParam.value!!
    }

    fun getTotal(): () -> Int {
        return object : () -> Int {
            override fun invoke(): Int {
                return mCommentListModel?.total ?: 0
            }

        }
    }

    fun loadList() {
        mCommentListModel?.loadList(_pageParam.value!!.awemeId)
    }

    fun loadMoreList() {
        // A second call made while the first request is still in flight is ignored until a result
        // or error callback clears the flag.
        if (!isLoadMoreLoading && getHasMore().invoke()) {
            isLoadMoreLoading = true
            mCommentListModel?.loadMoreList(_pageParam.value!!.awemeId)
        }
    }

    // ICommentReplyListViewModel Impl
    fun clickReplyButton(replyButton: CommentReplyButton) {
        if (mReplyListModel == null) {
            // Captures the page parameter current at creation time. unbindModel drops this model,
            // so a new aweme gets a new one.
            mReplyListModel =
                CommentReplyListModel(pageParam.value!!, mCommentDataManager).also {
                    it.bindViewModel(this@CommentListViewModel)
                }
        }
        mReplyListModel?.onClickReplyButton(replyButton)
    }

    override fun onExpandReplyList(
        replyButton: CommentReplyButton,
        commentList: List<Comment>?
    ) {
        if (commentList.isNullOrEmpty()) {
            return
        }

        // 回复列表在评论列表中的位置
        val startPosition = mCommentDataManager.getReplyButtonPosition(replyButton.index)
        // Reply rows are inserted only when the button's adapter position is inside the current
        // list; otherwise no event is posted.
        if (startPosition < 0 || startPosition >= mCommentDataManager.adapterData.size) {
            return
        }

        mCommentDataManager.addReplyComments(startPosition, commentList)
        _replayButtonEvent.value = ReplyButtonEvent.Expand
    }

    override fun onCollapseReplyList(
        replyButton: CommentReplyButton,
        commentList: List<Comment>?
    ) {
        if (commentList.isNullOrEmpty()) {
            return
        }

        // 回复列表在评论列表中的位置
        val startPosition = mCommentDataManager.getReplyButtonPosition(replyButton.index)
        if (startPosition < 0 || startPosition >= mCommentDataManager.adapterData.size) {
            return
        }
        // Requires at least as many rows before the button as replies to remove. For example, a
        // start of 3 with 5 replies gives -2, so nothing is removed.
        val endPosition = startPosition - commentList.size
        if (endPosition < 0) {
            return
        }

        mCommentDataManager.removeReplyComments(commentList)
        _replayButtonEvent.value = ReplyButtonEvent.Collapse
    }

    override fun onReplayButtonChanged(replyButton: CommentReplyButton) {
        // A negative position means the button is not in the list, and no Changed event is sent.
        val index = mCommentDataManager.getReplyButtonPosition(replyButton.index)
        if (index >= 0) {
            _replayButtonEvent.value = ReplyButtonEvent.Changed(index)
        }
    }

    // ICommentReplyListViewModel Impl

    // ICommentDiggViewModel Impl
    override fun onDiggSuccess(cid: String) {
        // The manager's result is passed along, so observers can tell whether a row actually
        // changed.
        val updated = mCommentDataManager.updateDigg(cid, true)
        _diggEvent.value = CommentDiggEvent(true, cid, updated)
    }

    override fun onDiggFailed(cid: String) {
        val updated = mCommentDataManager.updateDigg(cid, false)
        _diggEvent.value = CommentDiggEvent(false, cid, updated)
    }

    /**
     * Toggles the like: userDigged 0 sends 1, any other value sends 0. A missing cid is sent as an
     * empty string.
     */
    fun digg(comment: Comment) {
        mCommentDiggModel?.digg(
            comment.cid ?: "",
            _pageParam.value!!.awemeId,
            if (comment.userDigged == 0) 1 else 0
        )
    }
    // ICommentDiggViewModel Impl

    fun resetCommentViewHolderParam() {
        mCommentDataManager.resetCommentViewHolderParam()
    }

    // UI State callback
    override fun showLoading() {
        _loadState.value = LoadState.Loading
    }

    override fun showLoadEmpty() {
        _loadState.value = LoadState.LoadEmpty
    }

    override fun showAllNotSupport() {
        _loadState.value = LoadState.LoadAllNotSupport
    }

    override fun showLoadError(e: Exception) {
        // The exception itself is not kept; observers only get LoadFailure.
        _loadState.value = LoadState.LoadFailure
    }

    override fun showLoadResult(result: List<Comment>?, isHasMore: Boolean) {
        // A full result replaces all rows. A null result leaves the list empty but still posts
        // LoadResult with null.
        mCommentDataManager.clear()
        if (result != null) {
            mCommentDataManager.addComments(result)
        }
        _loadState.value = LoadState.LoadResult(result, isHasMore)
    }

    override fun showLoadMoreLoading() {
        // Also set here, so a load-more started from inside the model still blocks further
        // requests.
        isLoadMoreLoading = true
        _loadMoreState.value = LoadState.LoadMoreLoading
    }

    override fun showLoadMoreResult(moreResult: List<Comment>?, isHasMore: Boolean) {
        isLoadMoreLoading = false
        if (moreResult != null) {
            // Load-more rows are appended after the existing ones rather than replacing them.
            mCommentDataManager.addComments(moreResult)
        }
        _loadMoreState.value = LoadState.LoadMoreResult(moreResult, isHasMore)
    }

    override fun showLoadMoreError(e: Exception) {
        isLoadMoreLoading = false
        _loadMoreState.value = LoadState.LoadMoreFailure
    }
    // UI State callback
}
