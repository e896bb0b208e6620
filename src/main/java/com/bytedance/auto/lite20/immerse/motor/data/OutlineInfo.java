/*
 * Outline info holding a list of text lines; toString renders them one per line.
 */
package com.bytedance.auto.lite20.immerse.motor.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.stream.Collectors;

public class OutlineInfo extends MotorGuideVideoDetailData.Info {

  @Expose
  @SerializedName("data_list")
  public List<String> dataList;

  @Override
  public String toString() {
    // For example, ["a", "b"] gives "a\nb"; an empty list gives ""; a null list throws
    // NullPointerException.
    return dataList.stream().collect(Collectors.joining("\n"));
  }
}
