package com.bytedance.auto.lite.serviceapi

import android.app.Application

/**
 * Starts the SDK a service implementation depends on (log, storage, monitor, app log, system
 * optimizers). The application's init tasks call it once, before the service is used.
 */
interface ImplDependSDKInitializer {
    fun initDepSDK(context: Application)
}
