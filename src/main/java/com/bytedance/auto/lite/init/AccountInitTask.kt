/*
 * Startup task, named AccountInitTask, whose run hands the application to the AccountManager
 * singleton's init. It logs start and end under the shared InitTask tag.
 */
package com.bytedance.auto.lite.init

import android.app.Application
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.app.InitTask
import kotlin.coroutines.CoroutineContext

class AccountInitTask(application: Application, coroutineContext: CoroutineContext) : InitTask(application, coroutineContext) {
    companion object {
        const val TASK_NAME = "AccountInitTask"
    }

    override fun uniqueName() = TASK_NAME
    override fun run() {
        CubeLogger.d("InitTask", "AccountInitTask start")
        AccountManager.instance().init(application)
        CubeLogger.d("InitTask", "AccountInitTask end")
    }
}
