package com.bytedance.auto.lite20.uishell.data;

import json.ApiField;
import json.ApiName;

public class VideoInfo {

    @ApiField
    @ApiName("title")
    public String title;
    @ApiField
    @ApiName("video_id")
    public String vid;
    @ApiField
    @ApiName("video_model")
    public String videoModel;

    @ApiField
    @ApiName("video_duration")
    public float duration;
}
