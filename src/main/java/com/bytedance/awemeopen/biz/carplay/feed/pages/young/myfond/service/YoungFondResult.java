/*
 * Wraps a fond-list API response whose payload sits under the JSON key data, parsed by Gson into
 * an ArticleList alongside the base result fields.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.domain.author.ArticleList;

public final class YoungFondResult extends ApiResult {
    /**
     * Left null by Gson when the response has no data key.
     */
    @SerializedName("data")
    private ArticleList data;

    public final ArticleList getData() {
        return this.data;
    }

    public final void setData(ArticleList articleList) {
        this.data = articleList;
    }
}
