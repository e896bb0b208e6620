/*
 * Declares a debug-tool service with an init call and an on/off flag that enable writes and
 * isEnable reads.
 */
package com.bytedance.auto.lite.serviceapi.debug;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * Debug 包调试工具开关接口.
 */
@BdpService(title = "哆啦A梦", desc = "debug包快速调试", category = "debug")
public interface CubeDoraemonService extends IBdpService {
    void init();

    boolean isEnable();

    void enable(boolean enable);
}
