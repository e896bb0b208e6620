/*
 * Host contract for the select-episode element, which forwards a click on an Aweme. Its element
 * key lives in a nested Companion and is copied here as an interface constant.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.selectEpisode;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface SelectEpisodeElementAbility {
    /**
     * 选集 Element typeFlag
     */
    String KEY_SELECT_EPISODE = Companion.KEY_SELECT_EPISODE;

    final class Companion {

        static final Companion $$INSTANCE = new Companion();

        /**
         * 选集 Element typeFlag
         */
        public static final String KEY_SELECT_EPISODE = "select_episode";

        private Companion() {
        }
    }

    /**
     * The Companion's private constructor leaves $$INSTANCE as its only object, and that object is
     * exposed here.
     */
    SelectEpisodeElementAbility.Companion COMPANION = SelectEpisodeElementAbility.Companion.$$INSTANCE;

    void onClickSelectEpisode(Aweme aweme);
}
