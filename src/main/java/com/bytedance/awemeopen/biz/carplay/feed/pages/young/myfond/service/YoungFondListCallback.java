/*
 * Receives a fond-list result: an exception on failure, or the videos plus a has-more flag and a
 * boxed Long cursor.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

import java.util.List;

public interface YoungFondListCallback {
    void onFail(Exception exc);

    void onSuccess(List<Aweme> list, boolean hasMore, Long cursor);
}
