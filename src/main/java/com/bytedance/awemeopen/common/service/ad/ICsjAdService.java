/*
 * Ad service contract that reports availability, initialises ads for a scene, builds container ads
 * from a position id, tells whether a feed item is an ad, and supplies request parameters for an
 * app id. It also extends IAoService and IRecyclable.
 */
package com.bytedance.awemeopen.common.service.ad;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.ad.CsjAdScene;
import com.bytedance.awemeopen.bizmodels.ad.IFitContainerAd;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;

import java.util.Map;

public interface ICsjAdService extends IAoService, IRecyclable {

    boolean isAdAvailable();

    void initAd(Context context, String appId, CsjAdScene csjAdScene,
                int splashShowAction, int adRequestFrom);

    IFitContainerAd createAd(Context context, String csjAdPosId);

    boolean checkIsAd(Aweme data);

    Map<String, String> getAdRequestParams(String appId);

    final class DefaultImpls {
        /**
         * Forwards to the base no-op so static callers get the inherited default.
         */
        public static void onAllServiceRegistered(ICsjAdService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
