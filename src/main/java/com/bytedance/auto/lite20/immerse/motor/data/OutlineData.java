/*
 * Data item whose info field is read as an OutlineInfo from the "info" key.
 */
package com.bytedance.auto.lite20.immerse.motor.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutlineData extends MotorGuideVideoDetailData.Data {

  @Expose
  @SerializedName("info")
  public OutlineInfo info;
}
