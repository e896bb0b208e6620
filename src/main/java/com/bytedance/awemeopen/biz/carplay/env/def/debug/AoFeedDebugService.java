/*
 * Declares a debug service for feed pages: it reports whether debugging is available, opens a
 * dialog with details of one Aweme inside a feed fragment, and closes it again.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.debug;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.bdp.bdpbase.annotation.BdpService;

/**
 * 获取单个视频的各种信息
 */
@BdpService(
        title = "Feed内容调试",
        desc = "Feed内容调试， 获取单个视频的各种信息",
        owner = "dev_alpha",
        since = "3.2.0",
        category = "Debug"
)
public interface AoFeedDebugService extends AoCarplayService {

    /**
     * 是否可用
     */
    boolean isEnable();

    /**
     * 打开调试窗口
     */
    void openFeedDebugDialog(Aweme aweme, FeedFragment fragment);

    /**
     * Takes only the fragment, so an implementation has to find the open dialog from that fragment
     * alone.
     */
    void closeFeedDebugDialog(FeedFragment fragment);
}
