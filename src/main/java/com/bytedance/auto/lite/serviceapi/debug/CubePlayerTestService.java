/*
 * Declares a debug service whose one method opens a player test screen for the given video id.
 */
package com.bytedance.auto.lite.serviceapi.debug;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(title = "视频播放测试", desc = "视频播放测试", category = "debug")
public interface CubePlayerTestService extends IBdpService {
    void startPlayerTestActivity(String videoId);
}
