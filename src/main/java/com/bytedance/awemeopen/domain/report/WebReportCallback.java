package com.bytedance.awemeopen.domain.report;

import h7.l_2;

import kotlin.Unit;

public interface WebReportCallback {

  void onCloseReportView();

  void refreshToken(l_2<? super String, Unit> callback);

  /**
   * Takes a code and message pair, as ReportCallback.onFailure does.
   */
  void onLoadFinish(int statusCode, String statusMsg);
}
