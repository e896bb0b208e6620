/*
 * Registers a debug performance-option service with priority -9. isForbidRender returns a constant
 * false and reads no state.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.debug;

import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoPerformanceOptService;
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl;

@BdpServiceImpl(
        services = AoPerformanceOptService.class,
        owner = "owner_a",
        priority = -9
)
public final class AoPerformanceOptServiceImpl implements AoPerformanceOptService {
    @Override
    public boolean isForbidRender() {
        return false;
    }
}
