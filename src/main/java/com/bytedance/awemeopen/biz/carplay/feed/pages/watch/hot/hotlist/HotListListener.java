/*
 * Callback for hot list rows: receives item clicks with holder, entity and position, and reports
 * whether playback is active.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.hotlist;

import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotFeedItemEntity;

public interface HotListListener {
    void onClickHotListItem(HotListViewHolder vh, HotFeedItemEntity awemeDetailEntity, int position);

    boolean isPlaying();
}
