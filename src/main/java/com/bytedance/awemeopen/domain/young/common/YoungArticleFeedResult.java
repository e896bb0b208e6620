/*
 * ApiResult response whose ArticleList payload Gson reads from the "data" key. The payload stays
 * null when that key is absent and nothing sets it.
 */
package com.bytedance.awemeopen.domain.young.common;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.domain.author.ArticleList;

public final class YoungArticleFeedResult extends ApiResult {

    @SerializedName("data")
    private ArticleList data;

    public final ArticleList getData() {
        return this.data;
    }

    public final void setData(ArticleList articleList) {
        this.data = articleList;
    }
}
