/*
 * Receives the outcome of a report request: a failure with a status code and message, success, a
 * network failure, or a login being needed.
 */
package com.bytedance.awemeopen.domain.report;

public interface ReportCallback {
  void onFailure(int statusCode, String statusMsg);

  void onSuccess();

  void onNetworkFailure();

  void onNeedLogin();

  /**
   * Gives empty defaults for every outcome except onSuccess, so implementers can forward to them
   * the outcomes they ignore.
   */
  final class DefaultImpls {
    public static void onFailure(ReportCallback reportCallback, int statusCode, String statusMsg) {
    }

    public static void onNeedLogin(ReportCallback reportCallback) {
    }

    public static void onNetworkFailure(ReportCallback reportCallback) {
    }
  }
}
