/*
 * Callback with no arguments for a click on a playlist item.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail;

public interface OnClickPlayListListener {
    void onClickPlaylistItem();
}
