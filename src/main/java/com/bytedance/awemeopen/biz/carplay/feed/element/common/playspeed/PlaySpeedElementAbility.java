/*
 * Host side of a play-speed element: reports the current speed and handles a click, receiving the
 * tapped view.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.common.playspeed;

import android.view.View;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface PlaySpeedElementAbility {

    void onClickPlaySpeed(Aweme aweme, View playSpeedView);

    float getSpeed();
}
