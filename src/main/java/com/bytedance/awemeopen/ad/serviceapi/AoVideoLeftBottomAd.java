/*
 * Contract for an ad view tied to a video's playback. The caller creates and binds it and forwards
 * selection and lifecycle. It asks through the boolean methods whether the ad handles avatar,
 * dislike and report clicks or a left page fling, and whether the follow icon shows. It reports
 * playback start, pause, resume, progress and completion with their positions and duration.
 */
package com.bytedance.awemeopen.ad.serviceapi;

import android.content.Context;
import android.view.View;

/**
 * The host's bottom-left ad view of a video.
 */
public interface AoVideoLeftBottomAd {
    View createView(Context context);

    void onBind(View convertView, AoVideoLeftBottomAdModel model);

    void onUnbind();

    void onSelected();

    void onUnSelected();

    void onPause();

    void onResume();

    void onDestroy();

    boolean avatarClickInterceptor();

    boolean dislikeClickInterceptor();

    boolean reportClickInterceptor();

    boolean handlePageLeftFling();

    void onPageLeftFling();

    boolean showAvatarFollowIcon();

    void onVideoStart(int seekPosition, long currentPosition);

    void onVideoPaused(long currentPosition, long duration);

    void onVideoResume(long currentPosition, long duration);

    void onVideoPlayProgress(long currentPosition, long duration);

    void onVideoPlayCompleted(long duration);
}
