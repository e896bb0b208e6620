package com.bytedance.awemeopen.bizmodels.share

/**
 * The channel chosen in the share panel.
 */
enum class ShareChannel {
    Wechat,
    WechatTimeline,
    QQ,
    QQZone,
    Weibo,
    FeiShu,
    Copy,
    Cancel
}
