/*
 * Guide service that passes each guide location from the SDK to AoGuideLocationStateHelper, which
 * turns it into window coordinates for the registered callbacks.
 */
package com.bytedance.auto.lite.douyin.service

import android.graphics.RectF

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.env.def.guide.AoGuideService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [
        AoGuideService::class
    ],
    priority = 10000
)
class AoGuideLocationServiceImpl : AoGuideService {
    override fun onListenGuide(fragment: Fragment, location: RectF) {
        AoGuideLocationStateHelper.onListenGuide(fragment, location)
    }
}
