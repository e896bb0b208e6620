/*
 * Sets up the ALog logger when the SDK initializer hook runs. initDepSDK hands the Application to
 * init, which builds an ALogConfig with a disk cap, a per-allocation chunk size and
 * off-main-thread writes, then logs the resulting log directory.
 */
package com.bytedance.auto.lite.infra.impls.alog.init

import android.app.Application
import android.content.Context

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.ImplDependSDKInitializer
import com.ss.android.agilelogger.ALog
import com.ss.android.agilelogger.ALogConfig

object CubeLogInitializer : ImplDependSDKInitializer {

    const val TAG = "ALogManager"

    /**
     * Sizes are multiplied out to bytes, e.g. MAX_DIR_SIZE gives 5 * 1024 * 1024 = 5,242,880.
     */
    private const val ONE_MEM_SIZE = 1024

    private const val PER_SIZE = 1

    private const val MAX_DIR_SIZE = 5

    private fun init(context: Context) {
        ALog.init(
            ALogConfig.Builder(context)
                .setMaxDirSize(MAX_DIR_SIZE * ONE_MEM_SIZE * ONE_MEM_SIZE) // 最大磁盘5M空间
                .setPerSize(PER_SIZE * ONE_MEM_SIZE * ONE_MEM_SIZE) // 每次申请1M
                .setOffloadMainThreadWrite(true) // 主线程的日志写入移到其他线程
                .build()
        )
        CubeLogger.d(TAG, "ALog path: ${ALog.sConfig.logDirPath}")
    }

    override fun initDepSDK(application: Application) {
        init(application)
    }
}
