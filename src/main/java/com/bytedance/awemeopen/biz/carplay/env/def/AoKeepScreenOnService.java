/*
 * Paired hooks around the video page. Resume switches to the custom screen-off timeout and pause
 * restores the default, so each resume needs a matching pause.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        category = "屏幕",
        title = "熄屏控制",
        owner = "chenhao",
        desc = "熄屏控制",
        since = "1.0.6"
)
public interface AoKeepScreenOnService extends AoCarplayService {

    /**
     * 媒体化下的熄屏控制，当进入视频详情页时，不采用系统默认熄屏，取而代之采用自定义的通过代驾端下发配置的时间为界限熄屏。
     */
    void onVideoPageResume(Activity activity);

    /**
     * 从视频播放页退出后，改为默认的熄屏策略。
     */
    void onVideoPagePause(Activity activity);

}
