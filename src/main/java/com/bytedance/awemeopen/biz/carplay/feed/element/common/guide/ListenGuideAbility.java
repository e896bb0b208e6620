/*
 * Host hook called with an element's bound views: the anchor and the view a listen guide should
 * target.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.common.guide;

import android.view.View;

public interface ListenGuideAbility {

    String KEY_LISTEN_GUIDE = "listen_guide";

    void onViewBound(View anchorView, View guideTargetView);

    public static final class Companion {

        private Companion() {
        }

        /**
         * Same string as the interface's KEY_LISTEN_GUIDE; change both together.
         */
        public static final String KEY_LISTEN_GUIDE = "listen_guide";

        static final Companion INSTANCE = new Companion();
    }

    public static final Companion COMPANION = Companion.INSTANCE;
}
