/*
 * Starts the Godzilla platform library with two plugins: a pthread-create hook given 512 * 1024
 * (524288) and a CursorWindow plugin. Building the config and starting happen in one initDepSDK
 * call.
 */
package com.bytedance.auto.lite.infra.impls.godzilla

import android.app.Application
import com.bytedance.auto.lite.serviceapi.ImplDependSDKInitializer
import com.bytedance.platform.godzilla.Godzilla
import com.bytedance.platform.godzilla.crash.CursorWindowPlugin
import com.bytedance.platform.godzilla.sysopt.PthreadCreateHookPlugin

object CubeGodzillaInitializer : ImplDependSDKInitializer {

    private const val TAG = "CubeGodzillaInitializer"

    override fun initDepSDK(context: Application) {
        val godzillaBuilder = Godzilla.Builder(context)
        godzillaBuilder.plugin(PthreadCreateHookPlugin(512 * 1024))
        godzillaBuilder.plugin(CursorWindowPlugin())
        Godzilla.init(godzillaBuilder.build()).start()
    }
}
