/*
 * Declares a debug callback that receives player status updates, each with a type label and a log
 * map.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.debug;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;
import com.bytedance.bdp.bdpbase.annotation.BdpService;

import java.util.Map;

@BdpService(
        title = "播放器调试",
        desc = "播放器调试，调试状态信息回调",
        owner = "dev_alpha",
        since = "3.2.0",
        category = "Debug"
)
public interface AoPlayerDebugService extends AoCarplayService {
    /**
     * Map values are typed as wildcard, so a reader must check each value's type before using it.
     */
    void onPlayerStatus(String type, Map<String, ?> logMap);
}
