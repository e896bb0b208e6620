/*
 * Data item whose info field is read as a VehicleTypeInfo from the "info" key.
 */
package com.bytedance.auto.lite20.immerse.motor.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleTypeData extends MotorGuideVideoDetailData.Data {
  @Expose
  @SerializedName("info")
  public VehicleTypeInfo info;
}
