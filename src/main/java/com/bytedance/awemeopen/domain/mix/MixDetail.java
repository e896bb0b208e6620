/*
 * Gson-mapped response whose data block wraps a single MixStruct under mix_info, plus a log id, on
 * top of the ApiResult fields.
 */
package com.bytedance.awemeopen.domain.mix;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.bizmodels.feed.mix.MixStruct;

public class MixDetail extends ApiResult {

  public static class DataDTO {
    @SerializedName("mix_info")
    public MixStruct mixInfo;
  }

  @SerializedName("data")
  public DataDTO data;

  @SerializedName("log_id")
  public String logId;

}
