/*
 * Declares a service where callers register suspending cleanup blocks as release tasks, each with
 * a coroutine context that defaults to Dispatchers.Main unless one is passed.
 */
package com.bytedance.auto.lite.serviceapi.api

import com.bytedance.bdp.bdpbase.annotation.BdpService
import com.bytedance.bdp.bdpbase.service.IBdpService

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

@BdpService(category = "全局注销任务", title = "全局注销任务", desc = "全局注销任务")
interface CubeGlobalReleaseService : IBdpService {

    /**
     * 注册释放任务
     * @param taskBlock 任务体
     * @param dispatcherIo 注销任务的默认线程
     *
     */
    fun registerReleaseTask(
        dispatcherIo: CoroutineContext = Dispatchers.Main,
        taskBlock: suspend () -> Unit,
    )

}
