/*
 * Trailing-edge debouncer. Each debounce call cancels the pending job and schedules the block
 * after interval ms, so only the last call in a burst runs. reset cancels the pending job without
 * scheduling a new one.
 */
package com.bytedance.auto.lite.base.util

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * 点击防抖
 *
 */
class DebounceHelper constructor(
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
    private val interval: Long = 50
) {

    private var job: Job? = null

    /**
     *
     * 防抖方法
     *
     */
    fun debounce(
        coroutineContext: CoroutineContext = Dispatchers.Main,
        block: () -> Unit
    ) {
        // Because the old job is cancelled first, a second call 30 ms after the first, with
        // interval 50, drops the first block.
        job?.cancel()
        job = coroutineScope.launch(coroutineContext) {
            delay(interval)
            block()
        }
    }

    /**
     * 重置防抖
     */
    fun reset() {
        job?.cancel()
    }
}
