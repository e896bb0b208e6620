package com.bytedance.awemeopen.common.service.author;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

import java.util.List;

/**
 * A page of a user's items: the items, the cursor of the next page and whether more follow.
 */
public interface ArticleListCallback {
    void onSuccess(List<Aweme> data, long cursor, boolean more);

    void onFail(Exception e);
}
