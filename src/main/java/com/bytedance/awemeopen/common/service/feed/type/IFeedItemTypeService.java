/*
 * Declares the checks that sort one feed item (Aweme) into business scenarios: video, photo that
 * is not a story, official live, ad live, the Csj ad case and host-injected video. Each check is a
 * boolean query on a single item. Implementers are both services and recyclable.
 */
package com.bytedance.awemeopen.common.service.feed.type;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;

/**
 * 业务场景区分
 */
public interface IFeedItemTypeService extends IAoService, IRecyclable {
    /**
     * feed是视频类型
     */
    boolean isVideoType(Aweme aweme);

    /**
     * 是否是非专题图文类型
     */
    boolean isPhotoAndNotStoryType(Aweme aweme);

    /**
     * 是否是官方直播类型
     */
    boolean isLiveTypeNormal(Aweme aweme);

    /**
     * 是否是广告直播类型
     */
    boolean isLiveTypeAd(Aweme aweme);

    /**
     * 是否是穿山甲广告类型
     */
    boolean isCsjAd(Aweme aweme);

    /**
     * 是否是宿主注入视频类型
     */
    boolean isHostVideoType(Aweme aweme);

    final class DefaultImpls {
        /**
         * Static default for implementers that forwards the all-services-registered hook to the
         * IAoService default, so an implementer that overrides nothing keeps the base behaviour.
         */
        public static void onAllServiceRegistered(IFeedItemTypeService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
