/*
 * Tracks a list page's loading state as four independent fields: the main state, refresh,
 * load-more and load-forward. The allow methods combine them to gate new loads. New instances
 * start as NEW with every loading indicator HIDE.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base

data class ListState(
    var state: State = State.NEW,
    var refreshState: RefreshState = RefreshState.HIDE,
    var loadMoreState: LoadMoreState = LoadMoreState.HIDE,
    var loadForwardState: LoadForwardState = LoadForwardState.HIDE,
) {

    enum class State {

        NEW, // 初始状态

        LOADING, // 正常loading

        NO_CONTENT, // 没有数据

        ERROR, // 错误

        CONTENTS, // 刷新成功，有列表数据

        NETWORK_ERROR, // 网络不可用
    }

    enum class RefreshState {

        HIDE, // 隐藏刷新loading

        LOADING, // 正在下拉loading
    }

    enum class LoadMoreState {

        HIDE, // 隐藏加载更多loading

        LOADING, // 正在加载loading

        ERROR, // 出错

        HAND_MORE, // 手动更多

        NO_MORE, // 已经没有更多数据
    }

    enum class LoadForwardState {

        HIDE,  // 隐藏加载更多

        LOADING, // 正在loading

        LOADING_SILENTLY, // 静默loading中

        ERROR, // 出错
    }

    /**
     * Checks only the main state. Refresh, load-more and forward states do not block.
     */
    fun allowLoading() = state != State.LOADING

    /**
     * Blocked while the main list loads or while a forward load runs in either mode. ERROR and
     * HIDE both allow a retry.
     */
    fun allowLoadingForward() =
        state != State.LOADING && loadForwardState != LoadForwardState.LOADING && loadForwardState != LoadForwardState.LOADING_SILENTLY

    /**
     * Only the main LOADING or a load-more LOADING blocks. ERROR, HAND_MORE and NO_MORE all return
     * true.
     */
    fun allowLoadingMore() =
        state != State.LOADING && loadMoreState != LoadMoreState.LOADING
}
