/*
 * Service interface, registered through BdpService, that creates live ads and looks up an owner's
 * details by owner id as an AoLiveAdOwnerModel.
 */
package com.bytedance.awemeopen.ad.serviceapi;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(
        title = "全屏广告能力相关Bdp服务接口",
        category = "全屏广告能力",
        desc = "",
        owner = "service_owner",
        since = "1.0.9"
)
public interface AoLiveAdService extends IBdpService {
    AoFitContainerAd createLiveAd();

    AoLiveAdOwnerModel getOwnerModel(String ownerId);
}
