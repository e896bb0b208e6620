/*
 * Bundles the container, entrance, feed type and two boolean flags, and precomputes each value's
 * string form once when the object is built.
 */
package com.bytedance.auto.lite.douyin.contentfilter.data

import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.env.def.common.FeedType

data class Scene(
    val container: Container,
    val entrance: Entrance,
    val feedType: FeedType,
    val isLogin: Boolean,
    val isPort: Boolean,
) {
    /**
     * These strings are derived only from the constructor values, so they need no part in equals
     * or hashCode.
     */
    val containerStr = container.toString()
    val entranceStr = entrance.toString()
    val feedTypeStr = feedType.toString()
    val isLoginStr = isLogin.toString()
    val isPortStr = isPort.toString()
}
