/*
 * Declares a BdpService contract for the video SDK. Callers register and unregister a guide
 * callback, run an init step, pass the day-mode flag, and open a debug home screen from a Context.
 */
package com.bytedance.auto.lite.serviceapi.api;

import android.content.Context;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@BdpService(category = "抖音", desc = "抖音SDK视频相关", title = "抖音视频服务")
public interface CubeAwemeService extends IBdpService {
    /**
     * The callback takes two Integer arguments and returns Unit, so a Kotlin lambda fits it
     * directly. The meaning of the boolean result is left to the implementation.
     */
    boolean registerGuideCallback(Function2<? super Integer, ? super Integer, Unit> callback);

    boolean unregisterGuideCallback(Function2<? super Integer, ? super Integer, Unit> callback);

    void init();

    void initDayModeSetting(boolean isDayMode);

    void gotoDebugHome(Context ctx);
}
