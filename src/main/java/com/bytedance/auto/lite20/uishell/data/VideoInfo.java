/*
 * Gson-mapped video record holding a title, id, model string and float duration, each under the
 * JSON name in its @SerializedName.
 */
package com.bytedance.auto.lite20.uishell.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoInfo {

    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("video_id")
    public String vid;
    @Expose
    @SerializedName("video_model")
    public String videoModel;

    @Expose
    @SerializedName("video_duration")
    public float duration;
}
