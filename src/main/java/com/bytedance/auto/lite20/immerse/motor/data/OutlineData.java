package com.bytedance.auto.lite20.immerse.motor.data;

import b5.a_2;
import b5.c_2;

/**
 * The same Data entry shape, carrying an outline info block.
 */
public class OutlineData extends MotorGuideVideoDetailData.Data {

  @a_2
  @c_2("info")
  public OutlineInfo info;
}
