/*
 * Callback that hands the SeriesInfo of a clicked series item to its handler.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item;

import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo;

public interface SeriesItemClickListener {
    void onClick(SeriesInfo seriesInfo);
}
