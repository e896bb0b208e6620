/*
 * True only for an AwemeBaseActivity whose system UI type is "FEED" or "IMAGE", and then only when
 * the full-screen video setting is on.
 */
package com.bytedance.auto.lite.douyin

import android.content.Context

import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeBaseActivity

fun isDouyinSystemUIEnabled(activity: Context): Boolean {
    return when (activity) {
        is AwemeBaseActivity -> when (activity.getSystemUIType()) {
            "FEED", "IMAGE" -> CubePlatformConfig.videoFullScreen()
            else -> false
        }
        else -> false
    }
}
