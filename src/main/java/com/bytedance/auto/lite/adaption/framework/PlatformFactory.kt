/*
 * Builds the Platform implementation by reading a class name from a string resource and
 * instantiating that class through reflection. If the class cannot be found, the failure is
 * reported as a p0 custom exception and logged, and a DefaultPlatform is returned instead.
 */
package com.bytedance.auto.lite.adaption.framework

import android.content.Context
import com.bytedance.auto.lite.adaption.R
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger
import com.bytedance.auto.lite.adaption.platform.DefaultPlatform
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority

class PlatformFactory {

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun create(context: Context): Platform {
        val platform = try {
            val className = context.getString(R.string.adaption_class_name)
            AdaptionLogger.d("PlatformFactory", "start load platform class: $className")
            // Needs an accessible no-argument constructor. Only ClassNotFoundException is caught
            // below, so the declared reflection exceptions, and a ClassCastException for a
            // non-Platform class, reach the caller.
            Class.forName(className).newInstance() as Platform
        } catch (e: ClassNotFoundException) {
            // use default platform.
            CubeNpth.reportCustomException(
                ExceptionPriority.p0,
                ExceptionBusinessType.Base,
                "PlatformFactory",
                "platform class name is wrong",
                e)
            AdaptionLogger.e("PlatformFactory", "platform class name is wrong.")
            DefaultPlatform()
        }
        return platform
    }
}
