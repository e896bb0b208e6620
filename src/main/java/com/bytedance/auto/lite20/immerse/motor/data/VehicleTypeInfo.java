package com.bytedance.auto.lite20.immerse.motor.data;

import b5.a_2;
import b5.c_2;

public class VehicleTypeInfo extends MotorGuideVideoDetailData.Info {
  @a_2
  @c_2("series_name")
  public String seriesName = "";

  @a_2
  @c_2("car_name")
  public String carName = "";

  /**
   * For example, "A" and "B" give "A B". When both names are empty, the result is a single space.
   */
  @Override
  public String toString() {
    return seriesName + " " + carName;
  }
}
