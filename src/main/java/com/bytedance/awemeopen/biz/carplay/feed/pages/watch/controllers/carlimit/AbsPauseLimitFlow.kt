/*
 * Tracks a limited state without any popup: limit() sets the flag once and runs the onLimit hook,
 * ignoring further calls until unLimit() clears the flag.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit

import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService

/**
 * 抽象暂停限制流，限制时不弹框
 */
abstract class AbsPauseLimitFlow : LimitFlow {
    protected val limitService by lazy {
        CarplayEnv.getService(AoCarplaySpeedLimitService::class.java)
    }

    var isLimited = false

    /**
     * 默认行为：什么都不做
     */
    open fun onLimit(activity: FragmentActivity) {

    }

    override fun limit(activity: FragmentActivity) {
        // A second limit call before unLimit does not rerun onLimit.
        if (isLimited) return

        isLimited = true
        onLimit(activity)
    }

    override fun unLimit() {
        isLimited = false
    }
}
