/*
 * Lists AUTO, then fixed resolutions from 360P up to 4K.
 */
package com.bytedance.awemeopen.biz.carplay.base.player;

public enum VideoResolution {
    AUTO, _360P, _480P, _540P, _720P, _1080P, _2K, _4K
}
