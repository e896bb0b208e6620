/*
 * Callback for mix collection playlist rows, reporting the clicked view holder and its feed item
 * entity.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist;

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity;

public interface MixCollectPlayListListener {
    void onClickPlayListItem(MixCollectPlayListViewHolder vh, FeedAwemeItemEntity awemeDetailEntity);
}
