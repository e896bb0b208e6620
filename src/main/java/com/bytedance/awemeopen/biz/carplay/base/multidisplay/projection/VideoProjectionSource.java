/*
 * Callbacks for a window's projected video: start at a given time, bind the UI, and exit.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection;

/**
 * 当前类对应Window的上屏播放控制
 */
public interface VideoProjectionSource {

    void onStartVideoProjection(int startPlayTime, int entity);

    void onBindVideoProjectionUI();

    void onExitVideoProjection();

}
