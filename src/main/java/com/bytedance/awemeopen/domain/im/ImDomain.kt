/*
 * Wraps the optional AoImService fetched once from BdpManager; with no service registered,
 * isAvailable reports false and openIm does nothing.
 */
package com.bytedance.awemeopen.domain.im

import android.app.Activity

import com.bytedance.awemeopen.im.serviceapi.AoImService
import com.bytedance.bdp.bdpbase.manager.BdpManager

object ImDomain {
    private val service: AoImService? = BdpManager.getInst().getService(AoImService::class.java)

    val isAvailable get() = service?.isAvailable ?: false
    fun openIm(activity: Activity, schema: String) {
        service?.openIm(activity, schema)
    }
}
