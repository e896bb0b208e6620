/*
 * Seek bar touch start and stop go to the host; setCallback registers a receiver for progress
 * pushed back.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.common.seekbar;

public interface SeekBarElementAbility {

    void onStartTrackingTouch();

    void onStopTrackingTouch(int stopProgress);

    public interface ProgressUpdateCallback {

        void onUpdateProgress(int progress);
    }

    void setCallback(ProgressUpdateCallback callback);
}
