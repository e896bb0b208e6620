/*
 * Gets a young-mode selected-list outcome: either the failure's exception or the fetched videos.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.service;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

import java.util.List;

public interface YoungSelectedListCallback {
    void onFail(Exception exc);

    void onSuccess(List<Aweme> list);
}
