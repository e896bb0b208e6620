/*
 * Enumerates the feed kinds, including an UNKNOWN value.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.common;

/**
 * Feed类型
 */
public enum FeedType {
    UNKNOWN,
    MAIN,
    LONG_VIDEO,
    WEB_FEED,
    LISTEN_REC
}
