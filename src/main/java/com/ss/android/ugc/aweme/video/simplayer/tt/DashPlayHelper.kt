/*
 * Parses VideoModel objects from JSON and keeps a process-wide cache of up to 50 models keyed by
 * video id, kept in insertion order. When a 51st model is added, the oldest one is evicted. It
 * also asks TTVideoEngine for a model's cached file size, either at a given resolution or at the
 * best resolution found starting from H_High.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt

import android.text.TextUtils
import android.util.Log
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject

object DashPlayHelper {
    private const val VIDEO_MODELS_MAX_SIZE = 50
    private val VIDEO_MODELS = object : LinkedHashMap<String, VideoModel>() {
        // LinkedHashMap calls this after each put, and returning true drops the oldest inserted
        // entry, so the cache stays at 50. Putting an id that is already present keeps that id's
        // original position.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, VideoModel>?): Boolean {
            return size > VIDEO_MODELS_MAX_SIZE
        }
    }

    val DEFAULT_RESOLUTION = Resolution.H_High

    fun getDashVideoModelCacheSize(vm: VideoModel?): Long {
        return if (vm?.videoRef != null) {
            TTVideoEngine.getCacheFileSize(
                vm,
                TTVideoEngine.findBestResolution(vm, DEFAULT_RESOLUTION, 1)
            )
        } else {
            0
        }
    }

    fun getDashVideoModelCacheSize(vm: VideoModel?, resolution: Resolution?): Long {
        return if (vm?.videoRef != null && resolution != null) {
            TTVideoEngine.getCacheFileSize(
                vm,
                resolution
            )
        } else
            0
    }

    fun getVideoModelByVideoId(videoId: String): VideoModel? {
        return VIDEO_MODELS[videoId]
    }

    fun getVideoModelFromJsonString(jsonString: String?): VideoModel? {
        if (TextUtils.isEmpty(jsonString)) return null
        try {
            val jsonObject = JSONObject(jsonString!!)
            // When the flag equals 1, the whole JSON goes to initWithJson. A failure there is only
            // logged, so a partly initialised model is still returned.
            return if (jsonObject.optInt("enable_video_dash_reconstruct", 0) == 1) {
                VideoModel().apply {
                    try {
                        initWithJson(jsonObject)
                    } catch (e: Throwable) {
                        Log.e("DashPlayHelper", "getVideoModelFromJsonString fail.", e)
                    }
                }
            } else {
                // Otherwise the same JSON is read into a VideoRef, which is wrapped in a new
                // model.
                VideoModel().apply {
                    val videoRef = VideoRef()
                    videoRef.extractFields(JSONObject(jsonString))
                    setVideoRef(videoRef)
                }
            }
        } catch (e: Throwable) {
            Log.e("DashPlayHelper", "getVideoModelFromJsonString fail.", e)
        }
        return null
    }

    fun putVideoModel(videoId: String, videoModel: VideoModel) {
        VIDEO_MODELS[videoId] = videoModel
    }
}
