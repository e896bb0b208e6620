/*
 * Lets a series-lock element forward a click on an Aweme to its host.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.serieslock;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface SeriesLockElementAbility {
    void onClickSeriesLock(Aweme aweme);
}
