package com.bytedance.awemeopen.servicesapi.monitor;

import android.content.Context;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import org.json.JSONObject;

import java.util.List;

/**
 * Creates the monitor the SDK reports its status, durations and events to.
 */
public interface AoMonitorService extends IBdpService {
    AoMonitor createMonitor(Context context, String appId, JSONObject commonParams, List<String> configUrls);
}
