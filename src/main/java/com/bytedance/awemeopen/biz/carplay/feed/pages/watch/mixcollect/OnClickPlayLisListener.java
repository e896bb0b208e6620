/*
 * Single-method callback, with no arguments, fired when a playlist item is clicked.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect;

public interface OnClickPlayLisListener {
    void onClickPlaylistItem();
}
