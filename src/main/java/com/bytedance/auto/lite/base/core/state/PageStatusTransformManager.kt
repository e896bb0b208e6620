package com.bytedance.auto.lite.base.core.state

import com.bytedance.auto.lite.base.core.state.PageStatus.EMPTY
import com.bytedance.auto.lite.base.core.state.PageStatus.ERROR
import com.bytedance.auto.lite.base.core.state.PageStatus.LOADING
import com.bytedance.auto.lite.base.core.state.PageStatus.SUCCESS
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The PageStatusTransformManager will handle the PageStatus suspender to asynchronous call fetch(), like:
 * 1. send the Success pageStatus if [fetch] return success
 * 2. send the Error pageStatus if operation [fetch] occurs exception;
 * 3. send the Empty pageStatus if [fetch] return failed
 * 4. if the [showLoading] is set on for assigning the internal to send the Loading pageStatus.
 */
suspend fun managePageStateTransform(
    logTag: String = "PageStatusTransform",
    showLoading: Boolean = true,
    fetchName: String = "fetchData",
    context: CoroutineContext = Dispatchers.IO,
    onPageStatusUpdate: (PageStatus) -> Unit,
    fetch: suspend () -> Boolean
) {
    // LOADING is posted on Main before the fetch starts, so it always reaches the callback first.
    if (showLoading) {
        withContext(Dispatchers.Main) {
            onPageStatusUpdate(LOADING)
        }
    }

    // true maps to SUCCESS, false to EMPTY, and any thrown Throwable to ERROR after being logged;
    // the fetch runs in the given context.
    val pageStateAfterFetch: PageStatus = withContext(context) {
        try {
            if (fetch()) SUCCESS
            else EMPTY("$fetchName() result is Empty")
        } catch (e: Throwable) {
            CubeLogger.w(
                logTag,
                "$fetchName() error\n" +
                        "msg: ${e.message}\n" +
                        "stacktrace:\n${e.stackTrace.joinToString(separator = "\n")}"
            )
            ERROR(e.message)
        }
    }

    // The callback always runs on Main, whatever context the fetch used.
    withContext(Dispatchers.Main) {
        onPageStatusUpdate(pageStateAfterFetch)
    }
}
