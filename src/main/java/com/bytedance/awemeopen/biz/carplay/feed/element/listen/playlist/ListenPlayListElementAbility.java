/*
 * Host side of a listen playlist element: handles a playlist click for an Aweme and states which
 * playlist kind it prefers.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.playlist;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface ListenPlayListElementAbility {

    int PLAY_LIST_TYPE_NORMAL = 0;

    int PLAY_LIST_TYPE_INNER = 1;

    void onClickPlayList(Aweme aweme);

    int preferPlayListType();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Duplicates the interface constants 0 and 1; keep both copies in step.
         */
        public static final int PLAY_LIST_TYPE_NORMAL = 0;

        public static final int PLAY_LIST_TYPE_INNER = 1;

        static final Companion INSTANCE = new Companion();
    }

    public static final Companion COMPANION = Companion.INSTANCE;
}
