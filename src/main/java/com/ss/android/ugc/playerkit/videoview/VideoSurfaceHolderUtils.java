/*
 * Static lifecycle hooks for a VideoSurfaceHolder (page resume, pause, stop and destroy, plus
 * bind, unbind and attach) and two view getters. Every hook body is empty and both getters return
 * null, so holders that delegate here get no effect beyond those nulls.
 */
package com.ss.android.ugc.playerkit.videoview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class VideoSurfaceHolderUtils {
    public static void onPageResume(VideoSurfaceHolder holder) {

    }

    public static void onPagePause(VideoSurfaceHolder holder) {

    }

    public static void onPageStop(VideoSurfaceHolder holder) {

    }

    public static void onPageDestroy(VideoSurfaceHolder holder) {

    }

    public static void onHolderBind(VideoSurfaceHolder holder, View barrier) {

    }

    public static void onHolderUnbind(VideoSurfaceHolder holder, View barrier) {
    }

    public static void onHolderAttached(VideoSurfaceHolder holder) {

    }

    public static ImageView getSurfaceViewBackImageView(VideoSurfaceHolder holder) {
        return null;
    }

    public static FrameLayout getSurfaceViewSmartFrameLayout(VideoSurfaceHolder holder) {
        return null;
    }
}
