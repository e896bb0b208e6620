package com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service;

import b5.c_2;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.domain.author.ArticleList;

/**
 * Wrapper whose only payload is an ArticleList. The payload is null until it is set.
 */
public final class YoungFondResult extends ApiResult {
    @c_2("data")
    private ArticleList data;

    public final ArticleList getData() {
        return this.data;
    }

    public final void setData(ArticleList articleList) {
        this.data = articleList;
    }
}
