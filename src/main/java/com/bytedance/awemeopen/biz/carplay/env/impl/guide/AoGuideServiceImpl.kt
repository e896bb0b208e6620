/*
 * Registers an open guide service at priority -10. Its onListenGuide ignores the fragment and
 * location, so subclasses may add guide behaviour.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.guide

import android.graphics.RectF
import androidx.fragment.app.Fragment
import com.bytedance.awemeopen.biz.carplay.env.def.guide.AoGuideService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoGuideService::class],
    owner = "owner_one",
    priority = -10
)
open class AoGuideServiceImpl : AoGuideService {
    override fun onListenGuide(
        fragment: Fragment,
        location: RectF
    ) {
    }
}
