/*
 * Sets up the AppLog SDK: it installs device id and vehicle type suppliers on AppLogInitializer,
 * then starts the SDK with the application.
 */
package com.bytedance.auto.lite.apps.framework.inittask

import android.app.Application
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.impls.applog.init.AppLogInitializer
import com.bytedance.auto.lite.launch.DeviceUtils
import com.bytedance.auto.lite.launch.app.InitTask
import kotlin.coroutines.CoroutineContext

class AppLogInitTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {
    companion object {
        const val TASK_NAME = "AppLogInitTask"
    }

    override fun uniqueName(): String = TASK_NAME

    override fun run() {
        CubeLogger.d("InitTask", "$TASK_NAME start")
        kotlin.run {
            val initializer = AppLogInitializer
            // The suppliers are lambdas, so the value is read each time they are called, not when
            // they are assigned. Both are set before initDepSDK runs, so they are in place during
            // that call.
            initializer.uuIdSupplier = {
                DeviceUtils.getUuid()
            }
            initializer.vehicleTypeSupplier = {
                DeviceUtils.getVehicleType()
            }
            initializer.initDepSDK(application)
        }
        CubeLogger.d("InitTask", "$TASK_NAME end")
    }
}
