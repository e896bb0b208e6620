/*
 * Declares a debug switch service with init, a read of the switch and a setter, while DefaultImpls
 * holds static fallbacks that take the instance explicitly as $this.
 */
package com.bytedance.auto.lite.serviceapi.debug;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * 提供宿主任意门开关能力
 */
@BdpService(title = "任意门", desc = "快速抓包", category = "debug")
public interface CubeAnyDoorService extends IBdpService {
    /**
     * 是否开启任意门
     * @return 如果开启返回true，否则false
     */
    public boolean getAnywhereSwitch();


    /**
     * 设置任意门开启或者不开启
     * @param enable 是否开启任意门
     */
    public boolean switchEnable(boolean enable);

    /**
     * DefaultImpls has no fallback for this method, so every implementation must supply it.
     */
    public void init();

    final class DefaultImpls {
        public static boolean getAnywhereSwitch(com.bytedance.auto.lite.serviceapi.debug.CubeAnyDoorService $this) {
            // This fallback reports the switch as off for every instance.
            return false;
        }

        public static boolean switchEnable(com.bytedance.auto.lite.serviceapi.debug.CubeAnyDoorService $this, boolean enable) {
            // This fallback ignores enable and stores nothing, so a later fallback read still
            // returns false.
            return true;
        }
    }
}
