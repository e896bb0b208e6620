/*
 * ApiResult response whose "data" key Gson maps to a FeedItemList. The getter returns null until
 * that key is parsed or setData is called.
 */
package com.bytedance.awemeopen.domain.young.common;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.bizmodels.feed.FeedItemList;

public final class YoungFeedResult extends ApiResult {

    @SerializedName("data")
    private FeedItemList data;

    public final FeedItemList getData() {
        return this.data;
    }

    public final void setData(FeedItemList feedItemList) {
        this.data = feedItemList;
    }
}
