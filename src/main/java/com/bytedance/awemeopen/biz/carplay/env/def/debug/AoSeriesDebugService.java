/*
 * Declares debug switches for series content, according to the annotation: one turns off cover
 * loading and one allows screen recording.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.debug;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;
import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        title = "短剧调试",
        desc = "短剧内容调试，录屏，禁用封面图等",
        owner = "dev_gamma",
        since = "3.19.0",
        category = "Debug"
)
public interface AoSeriesDebugService extends AoCarplayService {

    /**
     * True asks callers not to load cover images.
     */
    boolean forbidCoverLoad();

    boolean enableScreenRecord();
}
