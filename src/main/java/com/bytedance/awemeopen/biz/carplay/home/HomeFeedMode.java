/*
 * Three home feed modes: switch, recommend and multi-column card.
 */
package com.bytedance.awemeopen.biz.carplay.home;

public enum HomeFeedMode {
    SWITCH,
    RECOMMEND,
    MULTI_COLUMN_CARD
}
