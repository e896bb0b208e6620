/*
 * Service interface, registered through BdpService, whose single method creates an ad for the
 * bottom-left area of a video.
 */
package com.bytedance.awemeopen.ad.serviceapi;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(
        title = "视频左下角区域广告能力相关Bdp服务接口",
        category = "视频左下角区域广告能力",
        desc = "",
        owner = "service_owner",
        since = "1.0.9"
)
public interface AoVideoLeftBottomAdService extends IBdpService {
    AoVideoLeftBottomAd createVideoLeftBottomAd();
}
