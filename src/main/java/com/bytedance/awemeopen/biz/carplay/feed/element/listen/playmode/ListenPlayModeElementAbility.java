/*
 * Host reports whether autoplay mode is on and handles play-mode clicks.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.playmode;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface ListenPlayModeElementAbility {

    boolean isAutoplayMode();

    void onClickPlayMode(Aweme aweme);
}
