/*
 * Callback with no arguments, fired when a series item asks to retry.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item;

public interface SeriesItemRetryListener {
    void onRetry();
}
