package com.bytedance.awemeopen.share.serviceapi;

/**
 * The channel chosen in the host's share panel.
 */
public enum AoShareChannel {
    Wechat,
    WechatTimeline,
    QQ,
    QQZone,
    Weibo,
    FeiShu,
    Copy,
    Cancel
}
