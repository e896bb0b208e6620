/*
 * Entry point for the debug page: init registers DouyinDebugInitScript with CarplayDebug, and
 * enterDebugHomePage does that before opening the page.
 */
package com.bytedance.auto.lite.douyin.debug

import android.app.Application
import android.content.Context

import com.bytedance.awemeopen.biz.carplay_debug.CarplayDebug
import com.bytedance.awemeopen.infra.base.context.AoContext

object DouyinDebugModule {
    fun init(app: Application) {
        CarplayDebug.withInit(DouyinDebugInitScript(app))
    }

    fun enterDebugHomePage(context: Context) {
        // Registers again on every entry, using the AoContext application rather than the caller's
        // context.
        init(AoContext.getApplication())
        CarplayDebug.enterDebugPage(context)
    }
}
