package com.bytedance.awemeopen.ad.serviceapi;

import android.content.Context;

/**
 * Provides the host's ads for one scene: its type (1 for full-page ads), the ad views, and the
 * opaque params the feed request carries for it.
 */
public interface AoCsjAdProvider {
    int type();

    AoFitContainerAd createAdView(Context context);

    String getAdRequestParams();
}
