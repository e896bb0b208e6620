/*
 * Enumerates the kinds of container that can hold content.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.common;

/**
 * 承载内容的容器
 */
public enum Container {
    UNKNOWN,
    WINDOW,
    HOME_PAGE,
    SEC_PAGE,
    CARD_CONTAINER
}
