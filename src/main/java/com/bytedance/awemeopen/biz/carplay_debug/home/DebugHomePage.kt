/*
 * Debug home screen that forwards each of its View-taking actions to the registered debug enter
 * service, and does nothing when no such service is registered. onCreate installs its layout
 * inside the toolbar frame and sets the title. onStop goes through a helper that first runs the
 * real activity stop and then forces a pre-draw pass on the window's view tree.
 */
package com.bytedance.awemeopen.biz.carplay_debug.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.base.ToolbarActivity
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.enter.IDebugEnterService
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class DebugHomePage :ToolbarActivity(){
    /**
     * Looked up once when the activity is constructed, so a service registered later is not seen
     * by this instance.
     */
    private val debugEnterService = CarDebugServiceManager.getService(IDebugEnterService::class.java)

    fun goToAweme3Lite(view: View) {
        debugEnterService?.enter30LiteHomePage(this,null)
    }

    fun goToAweme3Pro(view: View) {
        debugEnterService?.enter30ProHomePage(this,null)
    }

    fun goToSearchFeed(view: View) {
        debugEnterService?.enterSearchResults(this)
    }

    fun goToHotFeed(view: View) {
        debugEnterService?.enterHotFeed(this)
    }

    fun goToPoiCard(view: View) {
        debugEnterService?.enterPoiCardPage(this)
    }

    fun goToResultCard(view: View) {
        debugEnterService?.enterResultCardPage(this)
    }

    fun goNetWork(view: View) {
        debugEnterService?.enterNetworkPage(this)
    }

    fun cases(v:View) {
        debugEnterService?.cases(this)
    }

    fun carenv(v:View) {
        debugEnterService?.carenv(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_home)
        toolbar.setTitleText("车娱内容SDK:调试主页")
    }

    override fun onStop() {
        // The base stop must still run, and onStopTwin is what reaches super.onStop from outside
        // this override.
        enterTransitionLancetOnStop(this)
    }

    private fun enterTransitionLancetOnStop(origin: DebugHomePage) {
        origin.onStopTwin()
        if (EnterTransitionCrashOptimizer.getContext() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        try {
            // Any failure from the forced pre-draw dispatch is swallowed, so stopping the activity
            // never throws from here.
            origin.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (ignored: Throwable) {

        }
    }

    fun onStopTwin() {
        super.onStop()
    }

    companion object {
        fun launch(context:Context) {
            context.startActivity(Intent(context,DebugHomePage::class.java))
        }
    }

}
