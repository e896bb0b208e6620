/*
 * Vehicle type info with series and car names; toString joins them with a space.
 */
package com.bytedance.auto.lite20.immerse.motor.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleTypeInfo extends MotorGuideVideoDetailData.Info {
  @Expose
  @SerializedName("series_name")
  public String seriesName = "";

  @Expose
  @SerializedName("car_name")
  public String carName = "";

  @Override
  public String toString() {
    // For example, "X5" and "xDrive" give "X5 xDrive"; the empty defaults give a single space.
    return seriesName + " " + carName;
  }
}
