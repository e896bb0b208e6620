/*
 * Retrofit-style service with one GET endpoint for guide video detail; the query map supplies any
 * parameters, and an RxJava Single emits the wrapped response once.
 */
package com.bytedance.auto.lite20.immerse.motor.api;

import com.bytedance.auto.lite20.immerse.motor.data.BaseResponseMotor;
import com.bytedance.auto.lite20.immerse.motor.data.MotorGuideVideoDetailData;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface MotorApi {

  @GET("/proxy/motor/guide_video_detail")
  Single<BaseResponseMotor<MotorGuideVideoDetailData>> guideVideoDetail(
      @QueryMap Map<String, Object> query);
}
