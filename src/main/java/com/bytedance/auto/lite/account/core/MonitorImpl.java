package com.bytedance.auto.lite.account.core;

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger;
import com.bytedance.sdk.account.utils.IMonitor;

import org.json.JSONObject;

public class MonitorImpl implements IMonitor {

  @Override
  public void onEvent(String s, JSONObject jsonObject) {
    CubeAppLogger.report2(s, jsonObject);
  }

  @Override
  public void setAppLogInfo(long l, String s) {
    // Only the user id is forwarded; the string argument is ignored.
    CubeAppLogger.setUserId(l);
  }
}
