/*
 * Helpers for the player component. One turns a JSON video list into a VideoModel, reporting any
 * failure and still returning a model. Another installs a debounced click listener. The last sets
 * a view's layout size for a video, choosing center-crop or fit-center by comparing how much of
 * the layout the video would fill with a threshold from UiManager.
 */
package com.bytedance.auto.lite.player.component

import android.os.SystemClock
import android.view.View
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONException
import org.json.JSONObject

fun buildVideoModel(json: String?): VideoModel {
    return try {
        buildVideoModel(JSONObject(json))
    } catch (e: JSONException) {
        // A parse failure is reported and replaced by an empty VideoModel with no videoRef
        // assigned here.
        CubeNpth.reportCustomException(ExceptionPriority.p2, ExceptionBusinessType.Base, "buildVideoModel", "json exception", e)
        e.printStackTrace()
        VideoModel()
    }
}

fun buildVideoModel(videoList: JSONObject?): VideoModel {
    val videoRef = VideoRef()
    try {
        videoRef.extractFields(videoList)
    } catch (e: Throwable) {
        CubeNpth.reportCustomException(ExceptionPriority.p2, ExceptionBusinessType.Base, "buildVideoModel", throwable = e)
        e.printStackTrace()
    }
    val model = VideoModel()
    model.videoRef = videoRef
    return model
}

fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own timer. It starts at 0, so the first click goes through once
        // the device has been up longer than debounceTime.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            // Ignored clicks do not reset the timer. For example, a click at 1000 ms runs the
            // action, one at 1500 ms is ignored (500 < 600), and one at 1650 ms runs.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action.invoke()

            // The timer is read after the action returns, so the quiet window is counted from the
            // end of the action.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * 用于适配不同尺寸视频, 并根据ui层提供的阈值确认缩放的微调参数
 */
internal fun updateVideoSize(view: View, videoWidth: Int, videoHeight: Int) {
    updateVideoSize(view, view.measuredWidth, view.measuredHeight, videoWidth, videoHeight)
}

internal fun updateVideoSize(view: View, w: Int, h: Int, videoWidth: Int, videoHeight: Int) {
    if (w <= 0 || h <= 0 || videoWidth <= 0 || videoHeight <= 0) return
    // 根据ui层提供的阈值确认缩放的微调参数
    val occupy = VideoSizeFitConfig.INSTANCE.evaluateOccupy(videoWidth, videoHeight, w, h)
    val stretchThreshold = UiManager.getVideoStretchThreshold(view.context)
    // If evaluateOccupy returns 92, actualStretch is 8. With a threshold of 10 the video is
    // center-cropped; with 5 it is fit to center.
    val actualStretch = (100 - occupy)
    val finalSize = if (actualStretch <= stretchThreshold) {
        VideoSizeFitConfig.INSTANCE.centerCropFixed(videoWidth, videoHeight, w, h)
    } else {
        // by default, fit to center
        VideoSizeFitConfig.INSTANCE.fitCenter(videoWidth, videoHeight, w, h)
    }
    // Reassigning the params makes the view apply the new size on its next layout pass.
    val lp = view.layoutParams
    lp.width = finalSize.width
    lp.height = finalSize.height
    view.layoutParams = lp

    CubeLogger.d("VideoSurfaceCalculation", "updateVideoSize\n\tvideo(w/h): $videoWidth / $videoHeight\n\tlayout(w/h): $w / $h\n\tstretchThreshold: $stretchThreshold\n\toccupy: $occupy\n\tsurface(w/h): ${lp.width} / ${lp.height}")
}
