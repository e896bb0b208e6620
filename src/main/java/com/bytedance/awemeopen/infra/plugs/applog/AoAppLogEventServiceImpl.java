/*
 * Registers an AppLog-backed implementation of AoEventService at priority -9, built on
 * DefaultCompat to complete request URLs.
 */
package com.bytedance.awemeopen.infra.plugs.applog;

import com.bytedance.awemeopen.servicesapi.event.AoEventService;
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl;

@BdpServiceImpl(
        services = AoEventService.class,
        owner = "sdk.owner",
        title = "基于Applog的实现",
        desc = "",
        priority = -9
)
public final class AoAppLogEventServiceImpl extends AoAppLogEventCompatServiceImpl {

    public AoAppLogEventServiceImpl() {
        super(new DefaultCompat());
    }
}
