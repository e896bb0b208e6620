/*
 * Declares the callbacks a listen-mode title element needs: handling a tap on the mix-collect
 * entry and choosing a preferred title type.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.title;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface ListenTitleElementAbility {
    int TITLE_TYPE_NORMAL = 0;
    int TITLE_TYPE_ENTRY = 1;
    int TITLE_TYPE_INNER = 2;

    void onClickMixCollectEntry(Aweme aweme);
    int preferTitleType();

    /**
     * Companion repeats the three title-type values as a singleton holder; keep both copies equal.
     */
    Companion COMPANION = Companion.INSTANCE;
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion(){}

        public static final int TITLE_TYPE_NORMAL = 0;
        public static final int TITLE_TYPE_ENTRY = 1;
        public static final int TITLE_TYPE_INNER = 2;

    }

}
