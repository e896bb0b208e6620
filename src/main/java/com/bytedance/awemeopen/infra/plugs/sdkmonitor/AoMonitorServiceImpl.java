/*
 * Registers as the AoMonitorService implementation with priority -9 and builds monitors on
 * request.
 */
package com.bytedance.awemeopen.infra.plugs.sdkmonitor;

import android.content.Context;

import com.bytedance.awemeopen.servicesapi.monitor.AoMonitor;
import com.bytedance.awemeopen.servicesapi.monitor.AoMonitorService;
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl;

import org.json.JSONObject;

import java.util.List;

/**
 * Creates an SDKMonitor-backed monitor for each app id.
 */
@BdpServiceImpl(desc = "", priority = -9, services = AoMonitorService.class, owner = "dev.owner", title = "基于SDKMonitor")
public class AoMonitorServiceImpl implements AoMonitorService {
    @Override
    public AoMonitor createMonitor(Context context, String appId, JSONObject commonParams, List<String> configUrls) {
        // Nothing is cached, so two calls for the same app id give two separate monitors. The
        // arguments are handed to the new monitor unchanged.
        return new AoMonitorImpl(context, appId, commonParams, configUrls);
    }
}
