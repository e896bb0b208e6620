/*
 * Host activity for the projection screen on the target display. It accepts only launches whose
 * intent carries the video-projection origin marker; any other launch ends the current projection
 * and finishes at once. An accepted launch reports the fullscreen projection state to the service
 * before the base class creation runs.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection

import android.os.Bundle

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.MultiDisplayManager
import com.bytedance.awemeopen.infra.base.log.AoLogger

class VideoProjectionActivity : AwemeFragmentActivity<VideoProjectionFragment>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // True only when the extra equals FROM_VIDEO_PROJECTION; a null intent or a missing extra
        // makes the chain null, and "== true" turns that into false.
        val isStartFromVideoProjection = intent?.getStringExtra(MultiDisplayManager.KEY_START_ACTIVITY_FROM)?.let {
            it == MultiDisplayManager.FROM_VIDEO_PROJECTION
        } == true

        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "VideoProjectionActivity onCreate isFromVideoProjection=$isStartFromVideoProjection")
        if (!isStartFromVideoProjection) {
            VideoProjectionManager.exit()
            finish()
            return
        }
        // Runs before super.onCreate, so the service learns the fullscreen state before the base
        // activity sets itself up.
        VideoProjectionManager.service.apply {
            onVideoFullscreenChange(this@VideoProjectionActivity, fullScreenProjection())
        }
        super.onCreate(savedInstanceState)
    }

    override fun getSystemUIType(): String = "OTHER"

    override fun allowShowInMode(mode: Boolean): Boolean = true

    override fun createFragment(): VideoProjectionFragment = VideoProjectionFragment()
}
