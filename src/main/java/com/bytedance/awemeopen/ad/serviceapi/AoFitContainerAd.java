/*
 * Contract for a full-page ad view. The caller creates and binds the view, forwards selection and
 * lifecycle changes, lets the ad claim dislike, report and single clicks through the boolean
 * interceptors, and registers event listeners.
 */
package com.bytedance.awemeopen.ad.serviceapi;

import android.content.Context;
import android.view.View;

/**
 * The host's full-page ad view.
 */
public interface AoFitContainerAd {
    View createView(Context context);

    void onBind(View convertView, AoFitContainerAdModel model);

    void onUnbind();

    void onSelected();

    void onUnSelected();

    void onPause();

    void onResume();

    void onDestroy();

    boolean dislikeClickInterceptor();

    boolean reportClickInterceptor();

    boolean singleClickInterceptor();

    void addAdEventListener(AoAdEventListener listener);

    void removeAdEventListener(AoAdEventListener listener);
}
