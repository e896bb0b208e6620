/*
 * The two outcomes a limit dialog reports: continue playback or stop it.
 */
package com.bytedance.auto.lite.adaption.common;

public interface LimitDialogCallback {

    void onContinuePlay();

    void onStopPlay();
}
