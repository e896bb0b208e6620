/*
 * Static fallbacks for player operations: every method ignores the player passed in, setters and
 * actions do nothing, and getters answer fixed values. All of IPlayer's default methods forward
 * here.
 */
package com.bytedance.auto.lite.player;

import android.view.Surface;

import com.ss.ttvideoengine.Resolution;

public final class PlayerActions {
    /** 是否播放中 */
    public static boolean isPlaying(IPlayer player){
        // Reports not playing for any player.
        return false;
    }

    /**
     * 暂停
     */
    public static void pause(IPlayer player){

    }

    /**
     * 获取视频高度
     */
    public static int getVideoHeight(IPlayer player){
        // Zero for any player, and getVideoWidth answers the same.
        return 0;
    }

    /**
     * 开始播放时间
     */
    public static void setStartTime(IPlayer player, int startTime) {

    }

    /**
     * 获取视频宽度
     */
    public static int getVideoWidth(IPlayer player){
        return 0;
    }


    /**
     * 获取所有支持的清晰度
     */
    public static Resolution[] getSupportedResolutions(IPlayer player){
        // Null rather than an empty array; getCurrentResolution also answers null.
        return null;
    }


    /**
     * 获取当前清晰度
     */
    public static Resolution getCurrentResolution(IPlayer player){
        return null;
    }


    /**
     * 清晰度设置
     * @param resolution
     */
    public static void setResolution(IPlayer player, Resolution resolution){

    }


    /**
     * 释放音频焦点
     */
    public static void abandonAudioFocus(IPlayer player){

    }

    /**
     * 设置Header
     */
    public static void setHeader(IPlayer player, String key, String value){

    }


    /** 播放速度 */
    public static void setPlaybackSpeed(IPlayer player, float speed){

    }


    /** 播放速度 */
    public static float getPlaySpeed(IPlayer player){
        // 1.0f, normal speed, whatever value was given to setPlaybackSpeed.
        return 1.0f;
    }

    public static void setSurface(IPlayer player, Surface surface) {
    }
}
