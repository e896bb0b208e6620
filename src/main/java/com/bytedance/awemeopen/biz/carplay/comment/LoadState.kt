/*
 * Lists the states a comment list can report: loading, a result with a hasMore flag, empty or
 * failure, the same for loading more, and LoadAllNotSupport.
 */
package com.bytedance.awemeopen.biz.carplay.comment

import com.bytedance.awemeopen.bizmodels.comment.Comment

sealed class LoadState {
    object Loading : LoadState()
    data class LoadResult(val list: List<Comment>?, val hasMore: Boolean) : LoadState()
    object LoadEmpty : LoadState()
    object LoadFailure : LoadState()

    object LoadMoreLoading : LoadState()
    data class LoadMoreResult(val list: List<Comment>?, val hasMore: Boolean) : LoadState()
    object LoadMoreFailure : LoadState()

    object LoadAllNotSupport : LoadState()
}
