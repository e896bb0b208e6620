/*
 * Rejects a preload model when the caller's isPrivacy predicate flags its id, so the privacy rule
 * stays with the caller; a null id reaches the predicate as an empty string.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.filter.rules

import com.bytedance.awemeopen.domain.feed.preload.framework.IPreloadModel
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.IAosFilter
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.InterceptResult

class AosPrivacyVideoFilter<T : IPreloadModel<T>>(private val isPrivacy: (String) -> Boolean) :
    IAosFilter<T> {

    override fun intercept(data: T): InterceptResult {

        return if (isPrivacy.invoke(data.id() ?: "")) InterceptResult(
            true,
            "the video is Privacy!!"
        ) else InterceptResult(false, "")
    }
}
