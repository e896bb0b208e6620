/*
 * Two home feed styles, the same values as HomeFeedMode without SWITCH.
 */
package com.bytedance.awemeopen.biz.carplay.home;

public enum HomeFeedStyle {
    RECOMMEND,
    MULTI_COLUMN_CARD
}
