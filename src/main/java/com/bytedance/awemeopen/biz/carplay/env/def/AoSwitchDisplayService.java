/*
 * Declares whether display switching is available for a context, and whether automatic switching
 * should move from the csd display to the pid display.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.content.Context;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        category = "UI",
        title = "切屏服务",
        owner = "chenhao",
        desc = "切屏服务",
        since = "1.0.6"
)
public interface AoSwitchDisplayService extends AoCarplayService {

    /**
     * 是否支持切屏
     */
    boolean isSupported(Context context);

    /**
     * 自动切换是否需要从csd切换到pid
     */
    boolean autoSwitchDisplayFromCidToPid();

}
