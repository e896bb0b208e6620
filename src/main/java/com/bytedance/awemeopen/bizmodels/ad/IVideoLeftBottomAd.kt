/*
 * Shares IFitContainerAd's view, binding, selection and lifecycle callbacks but binds a
 * VideoLeftBottomAdModel. It adds an avatar click interceptor and a follow-icon flag. In place of
 * event listeners it receives playback callbacks that carry positions and durations.
 */
package com.bytedance.awemeopen.bizmodels.ad

import android.content.Context
import android.view.View

/**
 * An ad shown in the bottom-left corner of a video, told of the video's playback.
 */
interface IVideoLeftBottomAd {
    fun createView(context: Context): View
    fun onBind(convertView: View, model: VideoLeftBottomAdModel)
    fun onUnbind()
    fun onSelected()
    fun onUnSelected()
    fun onPause()
    fun onResume()
    fun onDestroy()
    fun avatarClickInterceptor(): Boolean
    fun dislikeClickInterceptor(): Boolean
    fun reportClickInterceptor(): Boolean
    fun handlePageLeftFling(): Boolean
    fun onPageLeftFling()
    fun showAvatarFollowIcon(): Boolean
    fun onVideoStart(seekPosition: Int, currentPosition: Long)
    fun onVideoPaused(currentPosition: Long, duration: Long)
    fun onVideoResume(currentPosition: Long, duration: Long)
    fun onVideoPlayProgress(currentPosition: Long, duration: Long)
    fun onVideoPlayCompleted(duration: Long)
}
