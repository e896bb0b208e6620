/*
 * Gson-mapped response that adds the reasons list to ApiResult. The list stays null when the JSON
 * has no reasons key.
 */
package com.bytedance.awemeopen.domain.report;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

import java.util.List;

public final class ReportReasonList extends ApiResult {

  @SerializedName("reasons")
  private List<ReportReason> reasons;

  public final List<ReportReason> getReasons() {
    return reasons;
  }

  public final void setReasons(List<ReportReason> reasons) {
    this.reasons = reasons;
  }

}
