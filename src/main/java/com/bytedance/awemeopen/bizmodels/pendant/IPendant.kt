package com.bytedance.awemeopen.bizmodels.pendant

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

/**
 * A widget hung over the feed, told which video is selected and how it plays.
 */
interface IPendant {
    fun createView(viewGroup: ViewGroup, lifecycleOwner: LifecycleOwner): View
    fun onVideoSelect(videoId: String?)
    fun onVideoPlay(videoId: String?, startTime: Int?)
    fun onVideoPause(videoId: String?)
    fun onPlayCompleted(videoId: String?)
    fun onDestroy()
    fun onPause()
    fun onResume()
}
