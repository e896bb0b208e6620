/*
 * Contract for mapping a feed item entity to a playlist adapter view type integer.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.types;

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity;

public interface PlaylistAdapterItemTypeCreator {
    int getItemType(FeedAwemeItemEntity awemeItemEntity);
}
