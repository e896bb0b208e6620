package com.bytedance.awemeopen.biz.carplay.base.view.load;

/**
 * Offsets are pixels from this view's top. The listener type belongs to
 * DoubleBallSwipeRefreshLayout, so users of this interface depend on that class.
 */
public interface ISwipeRefresh {
    /**
     * Return whether the refresh indicator is showing refresh progress.
     */
    boolean isRefreshing();

    /**
     * Notify the widget that refresh state has changed. Do not call this when
     * refresh is triggered by a swipe gesture.
     */
    void setRefreshing(boolean refreshing);

    /**
     * Set the start and end offsets of the progress spinner.
     *
     * @param scale        set size scale up
     * @param start        The offset in pixels from the top of this view at which the
     *                     progress spinner should appear.
     * @param end          The offset in pixels from the top of this view at which the
     *                     progress spinner should come to rest after a successful swipe
     *                     gesture.
     */
    void setProgressViewOffset(boolean scale, int start, int end);

    /**
     * 设置刷新监听
     */
    void setOnRefreshListener(DoubleBallSwipeRefreshLayout.OnRefreshListener listener);

    /**
     * Return the offset in pixels from the top of this view at which the progress spinner should
     * appear.
     */
    int getProgressViewStartOffset();

    /**
     * Return the offset in pixels from the top of this view at which the progress spinner should
     * come to rest after a successful swipe gesture.
     */
    int getProgressViewEndOffset();
}
