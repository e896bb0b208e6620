/*
 * Discards a preload model once its retry count goes beyond the limit in AosPreloadSettings, and
 * puts that limit into the reason text.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.filter.rules

import com.bytedance.awemeopen.domain.feed.preload.framework.IPreloadModel
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.IAosFilter
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.InterceptResult
import com.bytedance.awemeopen.domain.feed.preload.framework.settings.AosPreloadSettings

class AosAlreadyTouchMaxFailedRetryTimesFilter<T : IPreloadModel<T>> : IAosFilter<T> {

    override fun intercept(data: T): InterceptResult {
        // The test is strictly greater, so with a limit of 3 a model at retryTimes 3 still passes
        // and is dropped only at 4.
        return if (data.retryTimes > AosPreloadSettings.maxFailedRetryTimes) InterceptResult(
            true,
            "PreloadModel alreadyTouchMaxFailedRetryTimes ${AosPreloadSettings.maxFailedRetryTimes}! been discard!"
        ) else InterceptResult(
            false,
            ""
        )
    }
}
