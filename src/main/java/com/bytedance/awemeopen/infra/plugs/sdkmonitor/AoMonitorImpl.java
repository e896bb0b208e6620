/*
 * Wraps one SDKMonitor instance, keyed by an app id, behind the AoMonitor interface. The
 * constructor does all setup in a fixed order: it stores the caller's config URLs, installs a
 * single built-in default report URL, initializes the monitor with the common parameters, and only
 * then fetches the instance for that id. Every reporting and flush method forwards its arguments
 * unchanged to that instance and does nothing when it is null.
 */
package com.bytedance.awemeopen.infra.plugs.sdkmonitor;

import android.content.Context;

import com.bytedance.awemeopen.servicesapi.monitor.AoMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AoMonitorImpl implements AoMonitor {

  /**
   * Set once in the constructor from SDKMonitorUtils.getInstance; every method checks it for null
   * and then skips the call silently.
   */
  private SDKMonitor mSdkMonitor;

  public AoMonitorImpl(Context context, String aid, JSONObject commonParams,
      List<String> sdkMonitorUrl) {
    SDKMonitorUtils.setConfigUrl(aid, sdkMonitorUrl);
    // A new single-entry list holds the fixed default report endpoint for this aid, separate from
    // the caller's sdkMonitorUrl list.
    List<String> urls = new ArrayList<>();
    urls.add("https://mon.snssdk.com/monitor/collect/");
    SDKMonitorUtils.setDefaultReportUrl(aid, urls);
    // The extend-params callback returns null for both the common parameters and the session id;
    // shared fields come from the commonParams argument.
    SDKMonitorUtils.initMonitor(context, aid, commonParams, new SDKMonitor.IGetExtendParams() {
      @Override
      public Map<String, String> getCommonParams() {
        return null;
      }

      @Override
      public String getSessionId() {
        return null;
      }
    });
    // Fetched after initMonitor, so the lookup is for the aid that was just initialized.
    mSdkMonitor = SDKMonitorUtils.getInstance(aid);
  }

  @Override
  public void flushBuffer() {
    if (mSdkMonitor != null) {
      mSdkMonitor.flushBuffer();
    }
  }

  @Override
  public void flushReport() {
    if (mSdkMonitor != null) {
      mSdkMonitor.flushReport();
    }
  }

  @Override
  public void monitorApiError(Long aid, Long sid, String log_type,
      String status, String url, int code, JSONObject extra_info) {
    if (mSdkMonitor != null) {
      mSdkMonitor.monitorApiError(aid, sid, log_type, status, url, code, extra_info);
    }
  }

  @Override
  public void monitorCommonLog(String category, JSONObject logJson) {
    if (mSdkMonitor != null) {
      mSdkMonitor.monitorCommonLog(category, logJson);
    }
  }

  @Override
  public void monitorDuration(String event, JSONObject logExtra, JSONObject metricExtra) {
    if (mSdkMonitor != null) {
      mSdkMonitor.monitorDuration(event, logExtra, metricExtra);
    }
  }

  @Override
  public void monitorEvent(String eventName, JSONObject logExtra, JSONObject metricExtra,
      JSONObject categoryExtra) {
    if (mSdkMonitor != null) {
      mSdkMonitor.monitorEvent(eventName, logExtra, metricExtra, categoryExtra);
    }
  }

  @Override
  public void monitorSLA(Long aid, Long sid, String log_type,
      String status, String url, int code, JSONObject extra_info) {
    if (mSdkMonitor != null) {
      mSdkMonitor.monitorSLA(aid, sid, log_type, status, url, code, extra_info);
    }
  }

  @Override
  public void monitorStatusAndDuration(String serviceName, int status, JSONObject categoryExtra,
      JSONObject logExtra) {
    if (mSdkMonitor != null) {
      mSdkMonitor.monitorStatusAndDuration(serviceName, status, categoryExtra, logExtra);
    }
  }

  @Override
  public void monitorStatusRate(String serviceName, int status, JSONObject categoryExtra) {
    if (mSdkMonitor != null) {
      mSdkMonitor.monitorStatusRate(serviceName, status, categoryExtra);
    }
  }
}
