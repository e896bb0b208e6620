/*
 * Hands the application context to Keva's shared builder during dependent-SDK setup.
 */
package com.bytedance.auto.lite.infra.impls.keva.init

import android.app.Application
import com.bytedance.auto.lite.serviceapi.ImplDependSDKInitializer
import com.bytedance.keva.KevaBuilder

object CubeStorageInitializer : ImplDependSDKInitializer {

    override fun initDepSDK(context: Application) {
        KevaBuilder.getInstance().setContext(context)
    }
}
