/*
 * Watches a limit state exposed as LiveData<Boolean>, with start and stop calls, a video-page
 * resume hook and an optional disable switch; observeSpeed defaults to doing nothing.
 */
package com.bytedance.auto.lite.adaption.common;

import androidx.lifecycle.LiveData;

public interface ILimitMonitor {

    /**
     * 开始监听
     */
    void start();


    default void observeSpeed() {
        DefaultImpls.observeSpeed(this);
    }

    void stop();

    void onVideoPageResume();

    /**
     * @return 限制状态
     */
    LiveData<Boolean> getStateLiveData();

    void disableLimit(boolean disabled);

    boolean supportDisabled();

    final class DefaultImpls {

        public static void observeSpeed(ILimitMonitor monitor) {

        }
    }
}
