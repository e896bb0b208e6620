/*
 * Startup task that initializes SecureSDK and then registers an applog data callback. Each time
 * the callback fires, it passes the device and install ids to SecureSDK and then updates the XTT
 * token, so the token refresh follows the new device params.
 */
package com.bytedance.auto.lite.init

import android.app.Application
import com.bytedance.auto.lite.account.core.SecureSDK
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.app.InitTask
import com.bytedance.auto.lite.serviceapi.applog.AppLogDataCallback
import kotlin.coroutines.CoroutineContext

class SecureSdkInitTask(application: Application, coroutineContext: CoroutineContext) : InitTask(application, coroutineContext) {
    companion object {
        private const val TASK_NAME = "SecureSdkInitTask"
    }

    override fun uniqueName() = TASK_NAME
    override fun run() {
        CubeLogger.d("InitTask", "SecureSdkInitTask start")
        SecureSDK.init()
        // Registered after SecureSDK.init returns, so the callback's calls reach an SDK whose init
        // has already run.
        CubeAppLogger.registerDataCallback(object : AppLogDataCallback {
            override fun onReceive(did: String, iid: String) {
                SecureSDK.setDeviceParams(did, iid)
                SecureSDK.updateXTTToken()
                CubeLogger.d("InitTask", "SecureSdkInitTask setParams, did:$did, iid:$iid")
            }
        })
        CubeLogger.d("InitTask", "SecureSdkInitTask end")
    }
}
