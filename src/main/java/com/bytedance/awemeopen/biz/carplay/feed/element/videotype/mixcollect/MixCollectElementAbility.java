/*
 * Host contract for the mix-collect element: it forwards a click on an Aweme and supplies an int
 * display type. The display types and the string key live in a nested Companion and are copied
 * here as interface constants.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface MixCollectElementAbility {

    /**
     * These copy the Companion values, so under either name DISPLAY_TYPE_OUT is 0, DISPLAY_TYPE_IN
     * is 1 and DISPLAY_TYPE_HIDE is 2.
     */
    int DISPLAY_TYPE_HIDE = Companion.DISPLAY_TYPE_HIDE;
    int DISPLAY_TYPE_IN = Companion.DISPLAY_TYPE_IN;
    int DISPLAY_TYPE_OUT = Companion.DISPLAY_TYPE_OUT;

    void onClickMixCollect(Aweme aweme);

    int getMixCollectType();

    /**
     * 合集 Element typeFlag
     */
    String KEY_MIXCOLLECT = Companion.KEY_MIXCOLLECT;

    /**
     * The Companion's private constructor leaves $$INSTANCE as its only object, and that object is
     * exposed here.
     */
    MixCollectElementAbility.Companion COMPANION = MixCollectElementAbility.Companion.$$INSTANCE;

    final class Companion {

        public static final int DISPLAY_TYPE_HIDE = 2;
        public static final int DISPLAY_TYPE_IN = 1;
        public static final int DISPLAY_TYPE_OUT = 0;

        /**
         * 合集 Element typeFlag
         */
        public static final String KEY_MIXCOLLECT = "mixcollect";
        static final Companion $$INSTANCE = new Companion();


        private Companion() {
        }
    }
}
