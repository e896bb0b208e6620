/*
 * Declares a service that decides whether a given container may start playback by itself, from an
 * Android context and an AoAutoPlayInfo.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.autoplay;

import android.content.Context;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;
import com.bytedance.bdp.bdpbase.annotation.BdpService;

/**
 * 决定某个容器能否自动启播
 */
@BdpService(
        title = "自动启播",
        desc = "决定某个容器能否自动启播",
        owner = "dev_alpha",
        since = "3.2.0",
        category = "Media"
)
public interface AoAutoPlayService extends AoCarplayService {
    /**
     * Returns true to allow automatic playback; the rule for deciding is left to each
     * implementation.
     */
    boolean canAutoPlay(Context context, AoAutoPlayInfo info);
}
