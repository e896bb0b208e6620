/*
 * Service interface, registered through the BdpService annotation, that creates an ad provider
 * from a context, an ad scene limited by AoAdScene, and a feed width and height in dp.
 */
package com.bytedance.awemeopen.ad.serviceapi;

import android.content.Context;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The title and category describe this as the full-screen ad capability.
 */
@BdpService(
        title = "全屏广告能力相关Bdp服务接口",
        category = "全屏广告能力",
        desc = "",
        owner = "service_owner",
        since = "1.0.9"
)
public interface AoCsjAdService extends IBdpService {

    /**
     * 创建{@link AoCsjAdProvider}
     *
     * @param adScene 广告类型，详见{@link AoAdScene}
     * @param feedWidthDp 广告宽度
     * @param feedHeightDp 广告高度
     */
    AoCsjAdProvider createAdProvider(Context context, @AoAdScene int adScene, int feedWidthDp, int feedHeightDp);
}
