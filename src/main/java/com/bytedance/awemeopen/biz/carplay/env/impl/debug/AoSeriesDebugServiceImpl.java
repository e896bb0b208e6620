/*
 * Registers a debug series service with priority -9. Both switches, forbidCoverLoad and
 * enableScreenRecord, return a constant false and neither reads any state.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.debug;

import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoSeriesDebugService;
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl;

@BdpServiceImpl(
        services = AoSeriesDebugService.class,
        owner = "owner_b",
        priority = -9
)
public final class AoSeriesDebugServiceImpl implements AoSeriesDebugService {
    @Override
    public boolean forbidCoverLoad() {
        return false;
    }

    @Override
    public boolean enableScreenRecord() {
        return false;
    }
}
