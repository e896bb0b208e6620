/*
 * Listen playlist callback: it reports whether playback is running and receives item clicks
 * together with their view holder and entity.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist;

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity;

public interface ListenPlayListListener {
    public boolean isPlaying();
    public void onClickPlayListItem(ListenPlayListViewHolder listenPlayListViewHolder, FeedAwemeItemEntity feedAwemeItemEntity);

}
