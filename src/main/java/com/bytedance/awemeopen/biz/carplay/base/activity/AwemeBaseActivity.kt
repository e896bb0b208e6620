/*
 * Base activity that routes lifecycle callbacks to environment services. The density service sees
 * every Resources lookup, each configuration change, and creation both before and after
 * super.onCreate. The system UI service sees pause, resume and stop. Each instance increments the
 * AwemeOpenFinish count on create and decrements it on destroy. A network listener is attached
 * only while the activity is resumed.
 */
package com.bytedance.awemeopen.biz.carplay.base.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpenFinish
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpenIniter
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayActivity
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.ViewModelTree
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.NetworkMonitor
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoDensityService
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService

open class AwemeBaseActivity : SwitchDisplayActivity() {

    /**
     * Only the unavailable case shows a toast; regaining a network does nothing.
     */
    private val networkChangeListener = object : NetworkMonitor.OnNetworkChangeListener {
        override fun onNetworkChange(available: Boolean, networkType: String) {
            if (!available) {
                AocCompatToastUtils.showToast(this@AwemeBaseActivity, R.string.aoc_network_unavailable)
            }
        }
    }

    private val densityService: AoDensityService by lazy { CarplayEnv.getService(AoDensityService::class.java) }

    private val baseViewModel by lazy { ViewModelProvider(this).get(AwemeBaseViewModel::class.java) }

    open fun getSystemUIType(): String = "OTHER"

    private val systemUIService: AoSystemUIService by lazy { CarplayEnv.getService(AoSystemUIService::class.java) }

    /**
     * The density service handles the Resources object before it is returned, so callers get the
     * object it has already seen.
     */
    override fun getResources(): Resources {
        return super.getResources().also {
            densityService.onGetResource(it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        densityService.onConfigurationChanged(this, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Init and counting run before super.onCreate, and densityService is called on both sides
        // of the superclass setup, so these calls must stay in this order around super.
        AwemeOpenIniter.init()
        AwemeOpenFinish.INSTANCE.countAdd()
        densityService.onPreCreate(this)

        super.onCreate(savedInstanceState)

        densityService.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AwemeOpenFinish.INSTANCE.countMinus()
        // The count always drops. checkFinish runs only when the activity is finishing and not
        // switching display, so destroying an instance to move it to another display skips the
        // check.
        if (this.isFinishing && !isSwitchingDisplay()) {
            AwemeOpenFinish.INSTANCE.checkFinish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here mirrors registering in onResume, so connectivity toasts appear only
        // while this activity is in the foreground.
        NetworkMonitor.unregister(networkChangeListener)

        systemUIService.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        NetworkMonitor.register(networkChangeListener)

        systemUIService.onResume(this)
    }

    override fun onSaveViewModelTree(viewModelTree: ViewModelTree) {
        super.onSaveViewModelTree(viewModelTree)

        // baseViewModel is added after the superclass has handled the tree.
        viewModelTree.putViewModel(baseViewModel)
    }

    override fun onStop() {
        super.onStop()

        systemUIService.onStop(this)
    }
}
