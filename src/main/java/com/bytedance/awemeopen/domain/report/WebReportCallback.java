/*
 * Callback for a web report view. It handles closing the view, refreshing a token through a
 * one-argument Kotlin function, and reporting load status.
 */
package com.bytedance.awemeopen.domain.report;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface WebReportCallback {

  void onCloseReportView();

  void refreshToken(Function1<? super String, Unit> callback);

  void onLoadFinish(int statusCode, String statusMsg);
}
