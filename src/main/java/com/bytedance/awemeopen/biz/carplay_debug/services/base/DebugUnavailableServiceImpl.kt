/*
 * Shows a toast that names either a class that was never registered or a function that is not
 * supported, using the application context.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.base

import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.infra.base.context.AoContext

class DebugUnavailableServiceImpl : IDebugUnavailableService {

    override fun unavailable(clazz: Class<*>) {
        // Only the simple class name is shown, so classes in different packages that share a
        // simple name produce the same message.
        AocCompatToastUtils.showToast(AoContext.getApplication(), "${clazz.simpleName} 未注册", 1)
    }

    override fun unavailable(func: String) {
        AocCompatToastUtils.showToast(AoContext.getApplication(), "${func} 暂不支持")
    }

}
