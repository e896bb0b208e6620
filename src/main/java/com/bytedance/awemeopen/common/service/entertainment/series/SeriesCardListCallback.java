/*
 * Receives a page of SeriesInfo items with the next cursor and a boolean rawHasMore, or an
 * Exception on failure.
 */
package com.bytedance.awemeopen.common.service.entertainment.series;

import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo;

import java.util.List;

public interface SeriesCardListCallback {
    void onSuccess(List<SeriesInfo> infos, long nextCursor, boolean rawHasMore);

    void onFail(Exception e);
}
