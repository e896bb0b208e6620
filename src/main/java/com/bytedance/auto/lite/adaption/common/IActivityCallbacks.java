package com.bytedance.auto.lite.adaption.common;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * 平台对 Activity 生命周期的处理，由 AppLifecycle 转发调用
 */
public interface IActivityCallbacks {

    void onActivityPreCreated(Activity activity);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);
}
