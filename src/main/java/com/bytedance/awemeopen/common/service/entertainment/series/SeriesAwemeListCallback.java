/*
 * Receives a page of Awemes with a long hasMore, the next cursor and a boolean rawHasMore, or an
 * Exception on failure.
 */
package com.bytedance.awemeopen.common.service.entertainment.series;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

import java.util.List;

public interface SeriesAwemeListCallback {
    void onSuccess(
            List<Aweme> aweme, long hasMore, long nextCursor, boolean rawHasMore);

    void onFail(Exception e);
}
