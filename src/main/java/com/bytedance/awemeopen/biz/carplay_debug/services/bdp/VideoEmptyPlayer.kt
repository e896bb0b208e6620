/*
 * Implements the player interface with no behaviour. Every control call is ignored, and every
 * query returns zero, false, null or an empty id, so callers can hold a player that never loads,
 * plays or renders. No state is stored, so no call changes what later calls return.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.bdp

import android.graphics.Bitmap
import android.view.Surface
import android.widget.FrameLayout

import com.bytedance.awemeopen.servicesapi.player.BdpPlayRequest
import com.bytedance.awemeopen.servicesapi.player.BdpPlayStatusListener
import com.bytedance.awemeopen.servicesapi.player.IBdpPlayer

class VideoEmptyPlayer : IBdpPlayer {


    /**
     * Reports state 0 whatever was called before, including prepare or resume.
     */
    override fun playState(): Int {
        return 0
    }

    override fun getPlayerType(): String {
        // The fixed type tag is the only non-empty string this player returns.
        return "empty_video"
    }

    override fun getPlayId(): String {
        return ""
    }

    override fun getCurrentPosition(): Long {
        return 0L
    }

    override fun getDuration(): Long {
        return 0L
    }

    override fun isPlaying(): Boolean {
        return false
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun setVideoLayout(videoLayout: FrameLayout?) {
    }

    override fun prepare(request: BdpPlayRequest) {
    }

    override fun stop() {
    }

    override fun preRender(surface: Surface, request: BdpPlayRequest) {
    }

    override fun setRenderTarget(surface: Surface?) {
    }

    /**
     * Stays false even after setRenderTarget, because the surface passed there is not kept.
     */
    override fun hasRenderTarget(): Boolean {
        return false
    }

    override fun preload(
        preloadList: List<BdpPlayRequest>,
        preloadCancel: Boolean,
        sceneId: String
    ) {
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun seekTo(position: Long) {
    }

    override fun setIsMute(isMute: Boolean) {
    }

    /**
     * Watch time stays 0 because playback never starts.
     */
    override fun getWatchDuration(): Long {
        return 0
    }

    override fun release() {
    }

    override fun reset(clearOptions: Boolean) {
    }

    override fun setPlaybackSpeed(speed: Float) {
    }

    /**
     * Reports a speed of 0 even after setPlaybackSpeed, since the requested speed is not stored.
     */
    override fun getPlaybackSpeed(): Float {
        return 0f
    }

    override fun isSupportDynamicSpeed(): Boolean {
        return false
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
    }

    override fun setPlayStatusListener(playStatusListener: BdpPlayStatusListener?) {
    }

    /**
     * No thumbnails exist, so every position yields null, and startLoadThumbs below loads nothing.
     */
    override fun getProgressThumb(position: Long): Bitmap? {
        return null
    }

    override fun startLoadThumbs() {
    }
}
