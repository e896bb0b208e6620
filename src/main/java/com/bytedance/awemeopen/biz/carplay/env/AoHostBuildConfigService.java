/*
 * Declares the host's build-time switch that decides whether watermarking is enabled, exposed as a
 * carplay service.
 */
package com.bytedance.awemeopen.biz.carplay.env;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;
import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        category = "配置",
        title = "宿主build配置",
        owner = "zhangwei",
        desc = "宿主编译配置，通过打包参数下发形式",
        since = "3.10.0"
)
public interface AoHostBuildConfigService extends AoCarplayService {

    boolean enableWaterMarking();
}
