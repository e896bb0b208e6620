/*
 * Gson model for the guide video detail payload. It holds a list of items, each with an integer
 * type, plus a base Info type with a title that subclasses extend.
 */
package com.bytedance.auto.lite20.immerse.motor.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.util.List;

public final class MotorGuideVideoDetailData {

  public static class Data {
    @Expose
    @SerializedName("type")
    public int type;
  }

  public static class Info {
    @Expose
    @SerializedName("title")
    public String title;
  }

  @Expose
  @SerializedName("data_list")
  public List<Data> dataList;

  @Override
  @NonNull
  public final String toString() {
    // Serializes with a default Gson, which ignores @Expose, so every field is written and null
    // ones are left out.
    return new Gson().toJson(this);
  }
}
