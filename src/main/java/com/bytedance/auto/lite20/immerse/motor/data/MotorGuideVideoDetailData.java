package com.bytedance.auto.lite20.immerse.motor.data;

import androidx.annotation.NonNull;

import b5.a_2;
import b5.c_2;

import com.google.gson.Gson;

import java.util.List;

public final class MotorGuideVideoDetailData {

  /**
   * Base for list entries. OutlineData and VehicleTypeData extend it with their own info field.
   */
  public static class Data {
    @a_2
    @c_2("type")
    public int type;
  }

  public static class Info {
    @a_2
    @c_2("title")
    public String title;
  }

  @a_2
  @c_2("data_list")
  public List<Data> dataList;

  @Override
  @NonNull
  public final String toString() {
    return new Gson().t(this);
  }
}
