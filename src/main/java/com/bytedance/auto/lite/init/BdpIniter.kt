/*
 * Performs one-time startup of the Bdp and Ao SDK layer, with optional caller hooks around the
 * sequence. init runs beforeInit first, then base setup, which fetches the event service and
 * defers its init until CubeAppLogger reports device and install ids. The carplay hooks follow,
 * then a network interceptor that defers to the platform's check. Next come multi-display and
 * login-state setup, the HEIC flag, and car-model extra parameters for events and network calls.
 * The optional debug watermark module and the afterInit hook run last.
 */
package com.bytedance.auto.lite.init

import android.app.Application
import android.content.Context
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.douyin.debug.DouyinDebugModule
import com.bytedance.auto.lite.douyin.service.AoLoginBaseServiceImplStateHelper
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.DeviceUtils
import com.bytedance.auto.lite.serviceapi.applog.AppLogDataCallback
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.MultiDisplayManager
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.plugs.glide.AoGlideExtrasConfig
import com.bytedance.awemeopen.infra.util.NetworkUtils
import com.bytedance.awemeopen.servicesapi.event.AoEventService
import com.bytedance.bdp.bdpbase.manager.BdpManager

object BdpIniter {
    /**
     * Set before any step runs, so a later call returns immediately even if an earlier one threw
     * partway through.
     */
    private var hasInited = false
    /**
     * Kept so initCarplay can reach the hook passed to init.
     */
    private var initiatorHook: IBdpInitiatorHook? = null


    private fun appendSdkExtraParams() {
        // The vehicle type is read once; each lambda returns this captured value on every call
        // instead of querying again.
        val carModel = DeviceUtils.getVehicleType()
        val eventParams = HashMap<String, Function0<String>>()
        eventParams["ao_car_model"] = { carModel }
        AoEvent.appendSdkExtraParams(eventParams)

        val netParams = linkedMapOf<String, Function0<String>>()
        netParams["ao_car_model"] = { carModel }
        AoNet.appendSdkExtraParams(netParams)
    }

    private fun initApplog() {
        // The service is fetched now, but its init waits for the applog callback that delivers the
        // device and install ids.
        val eventSrv = BdpManager.getInst().getService(AoEventService::class.java)
        CubeLogger.d("BdpIniter", "installId:${CubeAppLogger.installId()},did:${CubeAppLogger.deviceId()}")
        CubeAppLogger.registerDataCallback(object : AppLogDataCallback {
            override fun onReceive(did: String, iid: String) {
                CubeLogger.d("BdpIniter", "onReceive installId:$iid,did:$did")
                eventSrv.init()
            }
        })
    }

    private fun initBase(application: Application) {
        // 基础组件
        BdpManager.getInst()
        initApplog()
    }

    private fun initCarplay(application: Application) {
        val bdpManager = BdpManager.getInst()
        // The before and after carplay hooks run back to back with the same BdpManager and nothing
        // in between.
        if (initiatorHook != null) {
            initiatorHook?.carplayServiceBeforeInit(bdpManager)
        }
        if (initiatorHook != null) {
            initiatorHook?.carplayServiceAfterInit(bdpManager)
        }
    }

    private fun initDebug(application: Application) {
        // The debug module loads only when the platform config enables watermarking.
        if (CubePlatformConfig.enableWaterMarking()) {
            DouyinDebugModule.init(application)
        }
    }

    fun init(app: Application, initiatorHook: IBdpInitiatorHook? = null) {
        if (hasInited) return
        hasInited = true
        this.initiatorHook = initiatorHook
        // This refers to the parameter, which holds the same value just stored in the property.
        if (initiatorHook != null) {
            initiatorHook.beforeInit()
        }

        initBase(app)
        initCarplay(app)
        NetworkUtils.setNetworkInterceptor(object : NetworkUtils.NetworkInterceptor {
            // Availability is decided by the loaded platform's networkCheck rather than by
            // NetworkUtils itself.
            override fun isNetworkAvailable(context: Context): Boolean {
                return PlatformLoader.getPlatform().networkCheck.isNetworkAvailable(context)
            }
        })
        MultiDisplayManager.init(app)
        AoLoginBaseServiceImplStateHelper.init()
        // HEIC image support for Glide follows the platform config flag.
        AoGlideExtrasConfig.supportHeic = CubePlatformConfig.supportHeicImage()
        appendSdkExtraParams()
        initDebug(app)
        if (initiatorHook != null) {
            initiatorHook.afterInit()
        }
    }
}
