/*
 * Forwards account SDK monitoring events to the app logger unchanged and hands the logged-in user
 * id to it.
 */
package com.bytedance.auto.lite.account.core;

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger;
import com.bytedance.sdk.account.utils.IMonitor;

import org.json.JSONObject;

public class MonitorImpl implements IMonitor {

  @Override
  public void onEvent(String event, JSONObject jsonObject) {
    CubeAppLogger.report2(event, jsonObject);
  }

  @Override
  public void setAppLogInfo(long userId, String sessionKey) {
    CubeAppLogger.setUserId(userId);
  }
}
