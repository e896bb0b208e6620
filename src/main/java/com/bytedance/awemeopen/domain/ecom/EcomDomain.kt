/*
 * Forwards e-commerce availability checks and page-opening requests to an AoEcomService fetched
 * from BdpManager; when no service is registered, every call does nothing and isAvailable returns
 * false.
 */
package com.bytedance.awemeopen.domain.ecom

import android.app.Activity

import com.bytedance.awemeopen.ecom.serviceapi.AoEcomService
import com.bytedance.bdp.bdpbase.manager.BdpManager


class EcomDomain {

    /**
     * Looked up once when the object is built and may be null.
     */
    private val service = BdpManager.getInst().getService(AoEcomService::class.java)

    fun isAvailable() = service?.isAvailable() ?: false

    /**
     * @param activity 当前activity
     * @param schema 电商schema
     */
    fun openECMallDetail(activity: Activity, schema: String, onEcomClose: Function0<Unit>) {
        // With no service, onEcomClose is never called here.
        service?.openECMallDetail(activity, schema, onEcomClose)
    }

    fun openEcomCard(activity: Activity, schema: String) {
        service?.openEcomCard(activity, schema)
    }

    fun openInternalFlow(activity: Activity, schema: String, onEcomClose: Function0<Unit>) {
        service?.openInternalFlow(activity, schema, onEcomClose)
    }
}
