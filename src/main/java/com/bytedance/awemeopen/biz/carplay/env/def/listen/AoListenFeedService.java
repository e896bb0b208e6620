/*
 * Declares a check, taking an Android context, of whether the listening feed is supported.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.listen;

import android.content.Context;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;
import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        title = "听抖音",
        desc = "听抖音相关配置",
        owner = "dev_delta",
        since = "3.19.0",
        category = "Feed"
)
public interface AoListenFeedService extends AoCarplayService {
    /**
     * 是否支持听抖音
     */
    boolean isSupported(Context context);
}
