/*
 * Stateless singleton deciding whether an Aweme's music detail is shown.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.music;

import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectShowHelper;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public final class MusicDetailShowHelper {
    final public static MusicDetailShowHelper INSTANCE = new MusicDetailShowHelper();

    private MusicDetailShowHelper(){}

    /**
     * True exactly when MixCollectShowHelper says the mix collection cannot show, so the two never
     * appear together.
     */
    public final boolean isShowMusicDetail(Aweme aweme) {
        return !MixCollectShowHelper.INSTANCE.isCanShowMixCollect(aweme);
    }
}
