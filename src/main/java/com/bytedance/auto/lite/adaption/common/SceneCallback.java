/*
 * Receives each scene event as an action string with its value.
 */
package com.bytedance.auto.lite.adaption.common;

/**
 * 场景事件回调
 */
public interface SceneCallback {
    void onEventChange(String action, String value);
}
