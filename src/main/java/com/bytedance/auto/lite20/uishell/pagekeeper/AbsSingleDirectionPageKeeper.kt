/*
 * Keeps only the page and offset from the latest successful response and sends them on every
 * request. parsePageInfo hands onPageInfo to the subclass's parser. resetPageInfo sets both values
 * back to zero.
 */
package com.bytedance.auto.lite20.uishell.pagekeeper

import com.bytedance.auto.lite.network.data.BaseResponse2

/**
 * 只能向下翻页
 */
abstract class AbsSingleDirectionPageKeeper<T> : IPageKeeper<T> {
    private var page: Int = 0
    private var offset: Int = 0

    /**
     * 从服务器结果中获取页信息
     * @param data 服务器返回数据
     * @return 接收 page offset 回调的函数，page 和 offset 都用 int 表示
     */
    protected abstract fun parsePageInfoFromResponse(data: T): ((Int, Int) -> Unit) -> Unit

    /**
     * Each reported pair overwrites the previous one; nothing is compared or accumulated.
     */
    private fun onPageInfo(page: Int, offset: Int) {
        this.page = page
        this.offset = offset
    }

    final override fun applyTargetPageInfo(
        params: MutableMap<String, Any?>,
        loadDirection: LoadDirection
    ) {
        // loadDirection is ignored, so PREV sends the same values as NEXT.
        params["page"] = page
        params["offset"] = offset
    }

    final override fun parsePageInfo(response: BaseResponse2<T>) {
        // An unsuccessful response or null data keeps the last stored values.
        response
            .takeIf { it.isSuccess() }
            ?.data
            ?.let { data ->
                parsePageInfoFromResponse(data)(::onPageInfo)
            }
    }

    final override fun resetPageInfo() {
        page = 0
        offset = 0
    }
}
