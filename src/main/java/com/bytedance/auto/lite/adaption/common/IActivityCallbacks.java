/*
 * Gives a platform one hook for each Activity lifecycle step and for configuration changes. Every
 * method has an empty default body, so an implementation overrides only the steps it handles and
 * the rest do nothing.
 */
package com.bytedance.auto.lite.adaption.common;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * 平台对 Activity 生命周期的处理，由 AppLifecycle 转发调用；默认不处理，平台按需实现
 */
public interface IActivityCallbacks {

    default void onActivityPreCreated(Activity activity) {
    }

    default void onActivityCreated(Activity activity) {
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    default void onActivityDestroyed(Activity activity) {
    }

    default void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }
}
