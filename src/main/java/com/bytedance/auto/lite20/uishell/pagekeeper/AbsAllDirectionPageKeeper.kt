/*
 * Tracks the widest page and offset range seen in successful responses, so requests can extend a
 * list both backwards and forwards. parsePageInfo passes onPageInfo to the subclass's parser,
 * which widens the stored bounds. applyTargetPageInfo writes the lower bounds for PREV and the
 * upper bounds for any other direction. resetPageInfo puts all four back to zero.
 */
package com.bytedance.auto.lite20.uishell.pagekeeper

import com.bytedance.auto.lite.network.data.BaseResponse2

/**
 * 可向上向下翻页
 */
abstract class AbsAllDirectionPageKeeper<T> : IPageKeeper<T> {
    private var minPage: Int = 0
    private var maxPage: Int = 0
    private var minOffset: Int = 0
    private var maxOffset: Int = 0

    /**
     * 从服务器结果中获取页信息
     * @param data 服务器返回数据
     * @return 接收 page offset 回调的函数，page 和 offset 都用 int 表示
     */
    protected abstract fun parsePageInfoFromResponse(data: T): ((Int, Int) -> Unit) -> Unit

    private fun onPageInfo(page: Int, offset: Int) {
        // Bounds start at 0 and only widen: after a reset, pages 3 then 5 leave minPage 0 and
        // maxPage 5.
        minPage = minPage.coerceAtMost(page)
        maxPage = maxPage.coerceAtLeast(page)
        minOffset = minOffset.coerceAtMost(offset)
        maxOffset = maxOffset.coerceAtLeast(offset)
    }

    final override fun applyTargetPageInfo(
        params: MutableMap<String, Any?>,
        loadDirection: LoadDirection
    ) {
        val isPrev = loadDirection == LoadDirection.PREV
        params["page"] = if (isPrev) minPage else maxPage
        params["offset"] = if (isPrev) minOffset else maxOffset
    }

    final override fun parsePageInfo(response: BaseResponse2<T>) {
        // A failed response or null data leaves every bound unchanged.
        response
            .takeIf { it.isSuccess() }
            ?.data
            ?.let { data ->
                parsePageInfoFromResponse(data)(::onPageInfo)
            }
    }

    final override fun resetPageInfo() {
        minPage = 0
        maxPage = 0
        minOffset = 0
        maxOffset = 0
    }
}
