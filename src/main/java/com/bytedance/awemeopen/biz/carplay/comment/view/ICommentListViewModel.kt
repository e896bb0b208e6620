/*
 * Covers two phases: the first load, which ends empty, unsupported, failed or with results, and
 * load-more. Result lists may be null, and isHasMore says whether more pages follow.
 */
package com.bytedance.awemeopen.biz.carplay.comment.view

import com.bytedance.awemeopen.bizmodels.comment.Comment

/**
 * Receives the states of loading the comment list.
 */
interface ICommentListViewModel {
    fun showLoading()

    fun showLoadEmpty()

    fun showAllNotSupport()

    fun showLoadError(e: Exception)

    fun showLoadResult(result: List<Comment>?, isHasMore: Boolean)

    fun showLoadMoreLoading()

    fun showLoadMoreResult(moreResult: List<Comment>?, isHasMore: Boolean)

    fun showLoadMoreError(e: Exception)
}
