/*
 * Reports a playlist click, passing both the clicked view holder and the feed item entity bound to
 * it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist;

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity;

public interface SelectEpisodePlayListListener {
    void onClickPlayListItem(SelectEpisodePlayListViewHolder selectEpisodePlayListViewHolder, FeedAwemeItemEntity feedAwemeItemEntity);
}
