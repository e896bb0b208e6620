/*
 * Registers a host build-config service through the BdpServiceImpl annotation with priority -10.
 * Its only switch, enableWaterMarking, is hard-coded to false.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl;

import com.bytedance.awemeopen.biz.carplay.env.AoHostBuildConfigService;
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl;

@BdpServiceImpl(
        services = AoHostBuildConfigService.class,
        desc = "宿主编译配置，通过打包参数下发形式",
        title = "宿主build配置",
        owner = "owner_a",
        priority = -10
)
public class AoHostBuildConfigServiceImpl implements AoHostBuildConfigService {

    @Override
    public boolean enableWaterMarking() {
        return false;
    }

}
