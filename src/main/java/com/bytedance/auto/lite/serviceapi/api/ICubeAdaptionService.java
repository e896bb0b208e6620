package com.bytedance.auto.lite.serviceapi.api;

import android.content.Context;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * Both capabilities come from the adaption layer; the status bar height needs a Context to
 * resolve.
 */
@BdpService(category = "adaption", desc = "获取适配层相关API能力", title = "adaption服务")
public interface ICubeAdaptionService extends IBdpService {

    /**
     * Check whether the immerse status bar is available.
     *
     * @return true if available, false otherwise.
     */
    boolean enableImmerseStatusBar();

    /**
     * Get the height of status bar.
     */
    int getStatusBarHeight(Context context);
}
