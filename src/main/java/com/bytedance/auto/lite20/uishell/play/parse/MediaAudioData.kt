/*
 * Holds an audio play model parsed from JSON, keeping video_list as raw JSON text and reading the
 * link expiry from it on demand.
 */
package com.bytedance.auto.lite20.uishell.play.parse

import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

data class MediaAudioData(
    @Expose
    @SerializedName("video_model_type")
    val videoModelType: Int = 1,

    @Expose
    @SerializedName("video_model")
    val videoModel: String,

    @Expose
    @SerializedName("video_list")
    val videoList: String?
) {
    /**
     * Recomputed on each access from video_list.video_1.url_expire; a null, empty or unparsable
     * list, a missing key or a non-Int value gives Int.MAX_VALUE.
     */
    val urlExpire: Int
        get() = try {
            if (videoList != null && !TextUtils.isEmpty(videoList)) {
                val videoListJson = JSONObject(videoList)
                (videoListJson.get("video_1") as JSONObject).get("url_expire") as Int
            } else {
                Int.MAX_VALUE
            }
        } catch (e: Exception) {
            Int.MAX_VALUE
        }
}
