/*
 * Declares a service contract, registered through the BdpService annotation, for reading the
 * Activity that is displayed and the one that is resumed, plus calls to set up tracking and to
 * finish activities.
 */
package com.bytedance.auto.lite.serviceapi.api;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(title = "ActivityMonitor", desc = "当前Activity", category = "ActivityMonitor")
public interface CubeActivityMonitorService extends IBdpService {


    /**
     * 获取当前显示的activity
     * @return 获取当前显示的activity
     */
    Activity currentDisplayActivity();

    /**
     * 获取处于resumed生命周期的Activity
     * @return 获取当前正在resumed生命周期的activity
     */
    Activity getResumedActivity();

    void init();

    void finishAllActivity();
}
