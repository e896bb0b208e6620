/*
 * Callbacks for video gestures: single tap, multi tap with touch coordinates, long press and
 * lateral swipe events.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture;

import android.view.MotionEvent;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface VideoGestureAbility {
    void onSingleClick();

    void onMultiClick(Aweme aweme, float x, float y);

    void onLongClick(Aweme aweme);

    void onLateralSwipe(MotionEvent e);
}
