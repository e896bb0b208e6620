/*
 * Runs a list of filters in order from index and stops at the first one that intercepts. Each step
 * builds a new chain one index further on and recurses into it.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.filter

import com.bytedance.awemeopen.domain.feed.preload.framework.IPreloadModel

internal class InterceptorChain<T : IPreloadModel<T>>(
    private val filters: List<IAosFilter<T>>,
    private val index: Int
) :
    IAosFilter<T> {
    override fun intercept(data: T): InterceptResult {
        if (index >= filters.size || index < 0) {
            throw RuntimeException("invalidate index")
        }
        val curFilter = filters[index]
        val nextInterceptorChain = InterceptorChain(filters, index = index + 1)
        // The last filter's result is returned as is, whether it intercepted or not.
        return if (index == filters.size - 1) {
            curFilter.intercept(data = data)
        } else {
            val interceptResult = curFilter.intercept(data = data)
            if (!interceptResult.isIntercepted()) {
                nextInterceptorChain.intercept(data = data)
            } else interceptResult
        }
    }

}
