/*
 * Lets a mute element ask the host whether playback is in mute mode and report a tap that cancels
 * muting for an Aweme.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.common.mute;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface MuteElementAbility {

    String KEY_MUTE = "mute";

    boolean isMutePlayMode();

    void onClickMuteCancel(Aweme aweme);

    public static final class Companion {

        private Companion() {
        }

        /**
         * Same string as KEY_MUTE above; change both together.
         */
        public static final String KEY_MUTE = "mute";

        static final Companion INSTANCE = new Companion();
    }

    public static final Companion COMPANION = Companion.INSTANCE;
}
