/*
 * Mutable holder that pairs list data with its load state and its load-more state. Its derived
 * flags decide whether a refresh or a load-more may start.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.base

class AuthorListState<T>(var data: T) {

    var state: State = State.NEW

    enum class State {
        NEW,
        LOADING,
        ERROR,
        EMPTY,
        SUCCESS,
        FOND_INVISIBLE
    }

    enum class LoadMoreState {
        NONE, LOADING, ERROR, NO_MORE
    }

    var loadMoreState: LoadMoreState = LoadMoreState.NONE
    var maxCursor: Long = 0
    var hasMore: Boolean = true

    /**
     * A load-more needs no full load and no load-more in progress, and hasMore must be true.
     */
    val isAllowLoadMore: Boolean
        get() = (state != State.LOADING) && (loadMoreState != LoadMoreState.LOADING) && hasMore

    val isAllowLoading: Boolean
        get() = state != State.LOADING

    val isNew: Boolean
        get() = state == State.NEW
}
