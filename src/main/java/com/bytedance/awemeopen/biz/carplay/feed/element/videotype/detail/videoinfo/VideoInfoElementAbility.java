/*
 * Callbacks for the video info element: card-page and projection state, plus title taps.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface VideoInfoElementAbility {

    boolean isCardPage();

    boolean isVideoProjecting();

    void onClickTitle(Aweme aweme);
}
