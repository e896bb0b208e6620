/*
 * Author content view model variant built on the young article feed data model, sharing all other
 * behavior with its base class.
 */
package com.bytedance.awemeopen.biz.carplay.author.young.article;

import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorContentViewModel;
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.YoungArticleFeedDataModel;

public final class YoungAuthorArticleViewModel extends AuthorContentViewModel {

    public YoungAuthorArticleViewModel() {
        super(new YoungArticleFeedDataModel());
    }
}
