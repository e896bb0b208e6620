/*
 * Declares density hooks that the host Activity calls at fixed lifecycle points: before and after
 * super.onCreate(), on a configuration change, and when returning to phone mode.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

/**
 * 单独为媒体化适配屏幕密度。
 * onPreCreate方法必须在super.onCreate()之前调用。onCreate方法在super.onCreate()方法后调用。
 */
@BdpService(
        category = "Screen",
        title = "屏幕密度适配",
        owner = "sunjie",
        desc = "屏幕密度适配",
        since = "1.0.6"
)
public interface AoDensityService extends AoCarplayService {

    /**
     * 单独为媒体化适配屏幕密度。
     */
    void onCreate(Activity activity);

    /**
     * 单独为媒体化适配屏幕密度。
     * 该方法必须在super.onCreate()之前调用
     */
    void onPreCreate(Activity activity);

    /**
     * 在onConfigurationChanged方法中调用该方法
     */
    void onConfigurationChanged(Activity activity, Configuration newConfig);

    /**
     * 如果切换为普通手机模式，则恢复为原始像素密度。
     */
    void onRestoreDensity(Activity activity);

    /**
     * Takes a bare Resources object rather than an Activity and returns nothing, so any effect it
     * has can only be a side effect.
     */
    void onGetResource(Resources res);
}
