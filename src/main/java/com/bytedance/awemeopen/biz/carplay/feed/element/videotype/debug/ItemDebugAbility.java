/*
 * Asks whether item debugging is on and handles a debug tap on an Aweme.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface ItemDebugAbility {
    boolean isDebugEnable();
    void onDebugItemClick(Aweme aweme);

    String KEY_DEBUG = "debug";

    /**
     * Companion repeats KEY_DEBUG as a singleton holder with the same value.
     */
    Companion COMPANION = Companion.INSTANCE;
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion(){}

        public static final String KEY_DEBUG = "debug";
    }
}
