/*
 * Author content view model fixed to an article feed data model, so the shared base logic serves
 * author articles.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.article;

import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorContentViewModel;
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.ArticleFeedDataModel;

public final class AuthorArticleViewModel extends AuthorContentViewModel {

    public AuthorArticleViewModel() {
        super(new ArticleFeedDataModel());
    }
}
