/*
 * Player contract: implementers supply loading, playback control, position and duration, the
 * listener and the audio-focus state. The default methods for size, resolution, speed, surface and
 * focus release forward to the static helpers in PlayerActions. Those helpers ignore the player
 * and return fixed values, so an implementation must override any default whose real result it
 * needs.
 */
package com.bytedance.auto.lite.player;

import android.view.Surface;

import com.ss.ttvideoengine.Resolution;

/**
 * 播放接口：用于处理播放相关的接口
 */
public interface IPlayer {

    /**
     * 设置VideoModel
     * @param videoModel
     */
    void setVideoModel(String videoModel, int mInitialStartPosition);

    /**
     * 设置VideoModel
     * @param videoModel
     */
    void setVideoModel(String videoModel);

    /**
     * 设置dataSource
     * @param dataSource
     */
    void setDataSource(String dataSource);
    /**
     * Same as the one-argument form, plus an int type whose meaning is left to the implementation.
     */
    void setDataSource(String dataSource,int type);

    /**
     * 播放
     */
    void play();

    /**
     * 设置音量
     */
    void setVolume(float value);

    /**
     * 是否正在播放
     */
    boolean isPlaying();

    /**
     * 暂停
     */
    void pause();

    /**
     * 设置自动播放
     * @param autoPlay
     */
    void setAutoPlay(Boolean autoPlay);

    /**
     * 重置播放器
     */
    void resetPlayer();

    /**
     * 释放
     */
    void release();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 获取当前播放进度
     */
    int getCurrentPosition();

    /**
     * 跳转到指定播放进度
     * @param progress
     */
    void seekTo(int progress);

    /**
     * 获取当前播放视频的总时长
     */
    int getDuration();

    /**
     * 获取缓冲进度
     */
    int getBufferedProgress();

    /**
     * 获取宽高
     */
    default int getVideoWidth() {
        // Falls back to PlayerActions, which answers 0 for width and for height whatever is
        // playing.
        return PlayerActions.getVideoWidth(this);
    }
    default int getVideoHeight() {
        return PlayerActions.getVideoHeight(this);
    }

    /**
     * 获取所有支持的清晰度
     */
    default Resolution[] getSupportedResolutions() {
        // The fallback answers null, not an empty array, so callers of the default must check for
        // null.
        return PlayerActions.getSupportedResolutions(this);
    }

    /**
     * 获取当前清晰度
     */
    default Resolution getCurrentResolution() {
        return PlayerActions.getCurrentResolution(this);
    }

    /**
     * 清晰度设置
     * @param resolution
     */
    default void setResolution(Resolution resolution) {
        PlayerActions.setResolution(this, resolution);
    }

    /**
     * 是否有音频焦点
     */
    boolean isAudioFocus();

    /**
     * 释放音频焦点
     */
    default void abandonAudioFocus() {
        PlayerActions.abandonAudioFocus(this);
    }

    /**
     * 开始播放时间
     * @param startTime
     */
    void setStartTime(int startTime);

    /**
     * 设置Header
     * @param key
     * @param value
     */
    void setHeader(String key, String value);

    /**
     * 设置监听
     * @param playerCallback
     */
    void setPlayListener(PlayerCallback playerCallback);

    /**
     * 播放速率
     */
    default void setPlaybackSpeed(float speed) {
        // The fallback ignores the value, and the getPlaySpeed fallback always answers 1.0f, so a
        // speed set here is read back only if both methods are overridden.
        PlayerActions.setPlaybackSpeed(this, speed);
    }
    default float getPlaySpeed() {
        return PlayerActions.getPlaySpeed(this);
    }

    /**
     * 设置渲染用的Surface
     */
    default void setSurface(Surface surface) {
        PlayerActions.setSurface(this, surface);
    }
}
