package com.bytedance.auto.lite20.uishell.pagekeeper

import com.bytedance.auto.lite.network.data.BaseResponse2

/**
 * 接口请求的page和offset管理
 */
interface IPageKeeper<T> {
    /**
     * 获取要加载的页信息
     *
     * 目前这里设计的 page 和 offset 都用 int 表示, 即 page 要加载第几页, offset 要加载的起始位置
     *
     * @param loadDirection 默认值为 LoadDirection.NEXT, 底层 UI 不支持反向加载也可以不传
     */
    fun applyTargetPageInfo(params: MutableMap<String, Any?>, loadDirection: LoadDirection = LoadDirection.NEXT)

    /**
     * 解析响应中的页信息
     */
    fun parsePageInfo(response: BaseResponse2<T>)

    /**
     * 重置页信息缓存
     */
    fun resetPageInfo()
}
