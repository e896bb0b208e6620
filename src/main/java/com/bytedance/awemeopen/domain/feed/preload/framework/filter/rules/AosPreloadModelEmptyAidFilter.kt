/*
 * Rejects a preload model whose id is an empty string; a null id passes, because the safe call
 * yields null and null == true is false.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.filter.rules

import com.bytedance.awemeopen.domain.feed.preload.framework.IPreloadModel
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.IAosFilter
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.InterceptResult

class AosPreloadModelEmptyAidFilter<T : IPreloadModel<T>> : IAosFilter<T> {

    override fun intercept(data: T): InterceptResult {

        return if (data.id()?.isEmpty() == true) InterceptResult(
            true,
            "PreloadModel id is empty!"
        ) else InterceptResult(false, "")
    }
}
