/*
 * Implements the ecom service by forwarding every call to one EcomDomain, created on first use.
 * Availability checks and the three open actions go straight through with the caller's activity,
 * schema and close callback.
 */
package com.bytedance.awemeopen.appserviceimpl.ecom

import android.app.Activity
import com.bytedance.awemeopen.common.service.ecom.IEcomService
import com.bytedance.awemeopen.domain.ecom.EcomDomain

class EcomService : IEcomService {

    /**
     * Lazy, so no domain object is built until one of these methods first runs.
     */
    private val domain: EcomDomain by lazy { EcomDomain() }

    override fun isAvailable(): Boolean {
        return domain.isAvailable()
    }

    override fun onAllServiceRegistered() {
        super.onAllServiceRegistered()
    }

    override fun openECMallDetail(
        activity: Activity,
        schema: String,
        onEcomClose: () -> Unit
    ) {
        domain.openECMallDetail(activity, schema, onEcomClose)
    }

    override fun openEcomCard(activity: Activity, schema: String) {
        domain.openEcomCard(activity, schema)
    }

    override fun openInternalFlow(activity: Activity, schema: String, onEcomClose: () -> Unit) {
        domain.openInternalFlow(activity, schema, onEcomClose)
    }
}
