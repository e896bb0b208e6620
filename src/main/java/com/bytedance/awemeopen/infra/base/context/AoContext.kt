package com.bytedance.awemeopen.infra.base.context

import android.app.Application

import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.context.AoHostService

object AoContext {

    @Volatile
    private var sApplication: Application? = null

    @JvmStatic
    val application: Application
        get() {
            if (sApplication == null) {
                sApplication = ServiceManager.getService(AoHostService::class.java).hostApplication
            }
            return sApplication!!
        }
}
