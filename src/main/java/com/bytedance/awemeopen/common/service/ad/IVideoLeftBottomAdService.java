/*
 * Contract for left-bottom video ads that checks availability, derives an ad model from a feed
 * item, creates an IVideoLeftBottomAd and tests whether an item is an ad, with the registration
 * hook left as the IAoService no-op.
 */
package com.bytedance.awemeopen.common.service.ad;

import com.bytedance.awemeopen.bizmodels.ad.IVideoLeftBottomAd;
import com.bytedance.awemeopen.bizmodels.ad.VideoLeftBottomAdModel;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;

public interface IVideoLeftBottomAdService extends IAoService, IRecyclable {

    boolean isAdAvailable();

    VideoLeftBottomAdModel getAdModel(Aweme event);

    IVideoLeftBottomAd createAd();

    boolean checkIsAd(Aweme data);

    final class DefaultImpls {
        public static void onAllServiceRegistered(IVideoLeftBottomAdService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
