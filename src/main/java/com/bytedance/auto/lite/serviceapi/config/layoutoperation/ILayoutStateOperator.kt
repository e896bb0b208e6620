/*
 * Declares a callback that changes views in a container according to an integer state.
 */
package com.bytedance.auto.lite.serviceapi.config.layoutoperation

import android.view.ViewGroup

interface ILayoutStateOperator {
    // 根据状态操作容器内的布局
    fun operateLayoutByState(state: Int, container: ViewGroup, operateViews: Map<String, Int>, params: Map<String, Any> = mapOf())
}
