/*
 * Resolves the host Application from the host service registered with ServiceManager on first use
 * and caches it; both getApplication() and the application property return that cached instance.
 */
package com.bytedance.awemeopen.infra.base.context

import android.app.Application

import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.context.AoHostService

object AoContext {

    @Volatile
    private var sApplication: Application? = null

    @JvmStatic
    fun getApplication(): Application {
        if (sApplication == null) {
            sApplication = ServiceManager.getService(AoHostService::class.java).hostApplication
        }
        return sApplication!!
    }

    val application: Application
        /**
         * Java callers see this getter as application().
         */
        @JvmName("application") get() = getApplication()
}
