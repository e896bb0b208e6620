/*
 * Registers through the BdpServiceImpl annotation as an AoCarplaySpeedLimitService implementation
 * with priority 10000. It inherits all behaviour from AoCarplaySpeedLimitServiceImpl except the
 * limit style, which it fixes to DEFAULT.
 */
package com.bytedance.auto.lite.adaption.platform.service;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService;
import com.bytedance.awemeopen.biz.carplay.env.impl.AoCarplaySpeedLimitServiceImpl;
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl;

@BdpServiceImpl(
        services = {AoCarplaySpeedLimitService.class},
        owner = "sample.owner",
        priority = 10000
)
public final class A12AoCarplaySpeedLimitServiceImpl extends AoCarplaySpeedLimitServiceImpl {

    @Override
    public AoCarplaySpeedLimitService.LimitStyle getLimitStyle() {
        return AoCarplaySpeedLimitService.LimitStyle.DEFAULT;
    }
}
