/*
 * Declares a debug switch that, as its annotation describes, reports whether images and videos
 * should be kept from rendering.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.debug;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;
import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        title = "页面渲染调试",
        desc = "图片、视频不渲染",
        owner = "dev_beta",
        since = "3.7.0",
        category = "Debug"
)
public interface AoPerformanceOptService extends AoCarplayService {

    /**
     * 是否禁止渲染图片、视频
     */
    boolean isForbidRender();

}
