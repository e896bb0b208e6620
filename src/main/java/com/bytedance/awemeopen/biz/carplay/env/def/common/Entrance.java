/*
 * Lists the entry points from which content is reached.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.common;

/**
 * 内容来源入口
 */
public enum Entrance {
    NORMAL,
    GUESS_YOU_LIKE,
    WEB_FEED,
    LONG_VIDEO_REC,
    LISTEN
}
