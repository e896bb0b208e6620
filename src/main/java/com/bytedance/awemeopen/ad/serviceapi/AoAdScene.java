package com.bytedance.awemeopen.ad.serviceapi;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Ad scene flags: 0x1 the feed, 0x2 the follow feed.
 */
@IntDef(flag = true, value = {0x00000000, 0x00000001, 0x00000002})
@Retention(RetentionPolicy.SOURCE)
public @interface AoAdScene {
}
