package com.bytedance.awemeopen.domain.mix;

import b5.c_2;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.bizmodels.feed.mix.MixStruct;

/**
 * Fields are public with no accessors, unlike the other responses here; data stays null until set.
 */
public class MixDetail extends ApiResult {

  public static class DataDTO {
    @c_2("mix_info")
    public MixStruct mixInfo;
  }

  @c_2("data")
  public DataDTO data;

  @c_2("log_id")
  public String logId;

}
