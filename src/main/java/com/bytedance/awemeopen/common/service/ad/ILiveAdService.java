/*
 * Live-ad service contract that checks availability, looks up an owner model by id, creates a
 * container ad and tests whether a feed item is an ad. DefaultImpls forwards the registration hook
 * to the empty IAoService body.
 */
package com.bytedance.awemeopen.common.service.ad;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.ad.IFitContainerAd;
import com.bytedance.awemeopen.bizmodels.ad.LiveAdOwnerModel;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;

public interface ILiveAdService extends IAoService, IRecyclable {

    boolean isAdAvailable();

    LiveAdOwnerModel getOwnerModel(String ownerId);

    IFitContainerAd createAd(Context context);

    boolean checkIsAd(Aweme data);

    final class DefaultImpls {
        public static void onAllServiceRegistered(ILiveAdService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
