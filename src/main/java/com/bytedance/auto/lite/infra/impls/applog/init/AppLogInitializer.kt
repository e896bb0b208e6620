/*
 * Sets up the AppLog analytics SDK with this app's id, channel, name, network client,
 * background-reporting policy, header info and extra parameters, then marks itself initialized and
 * notifies AppLogCallbackManager listeners. Device-id parameters come from the channel, the
 * vehicle-type supplier and the uuid supplier, so both suppliers should be assigned before
 * initDepSDK runs. If AppLog still has no did after init, a 15-second timer reaches into bdinstall
 * internals by reflection. On each tick it pushes the queued register message to run now, until a
 * did appears.
 */
package com.bytedance.auto.lite.infra.impls.applog.init

import android.app.Application
import android.os.Handler
import android.text.TextUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.util.EventsSenderUtils
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.infra.impls.applog.AppLogCallbackManager
import com.bytedance.auto.lite.infra.impls.applog.AppLogDataObserver
import com.bytedance.auto.lite.infra.impls.applog.AppLogNetworkClient
import com.bytedance.auto.lite.serviceapi.ImplDependSDKInitializer
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.bdinstall.BdInstallInstance
import com.bytedance.bdinstall.util.InstanceHolder
import java.lang.reflect.Field
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

object AppLogInitializer : ImplDependSDKInitializer {

    private const val TAG = "AppLogManager"

    /**
     * 用于获取did uuid
     */
    var uuIdSupplier: (() -> String)? = null

    /**
     * 用于获取车型
     */
    var vehicleTypeSupplier: (() -> String)? = null

    /**
     * Volatile so threads reading isInit see the write made at the end of initDepSDK.
     */
    @Volatile
    private var init = false

    val isInit: Boolean
        get() = init

    private val onInitSuccess: () -> Unit = {
        AppLogCallbackManager.dispatchInitSuccess()
    }

    /**
     * Handed to AppLogDataObserver during init; each id name/value pair it receives is forwarded
     * to AppLogCallbackManager listeners.
     */
    private val onIdUpdateCallback: (String, String) -> Unit = { didName, didValue ->
        AppLogCallbackManager.dispatchDataGet(didName, didValue)
    }

    /**
     * Holds the retry timer; its own task cancels it once AppLog reports a non-empty did.
     */
    internal var registerTimer: Timer? = null

    // Reads the SDK's private install dispatcher via reflection.
    private fun getInstallDispatcher(): Any? = try {
        // Chain: BdInstallInstance for this app id, then its "service" holder, then the holder's
        // mInstance, then InstallServiceImpl's mInstallDispatcher. Any failure is reported and
        // logged and yields null.
        val serviceField: Field = BdInstallInstance::class.java.getDeclaredField("service")
        serviceField.setAccessible(true)
        val serviceHolder: Any? =
            serviceField.get(BdInstallInstance.getInstance(CubeEnv.getAppId().toString()))
        val instanceField: Field = InstanceHolder::class.java.getDeclaredField("mInstance")
        instanceField.setAccessible(true)
        val installService: Any? = instanceField.get(serviceHolder)
        val installDispatcherField: Field =
            Class.forName("com.bytedance.bdinstall.InstallServiceImpl")
                .getDeclaredField("mInstallDispatcher")
        installDispatcherField.setAccessible(true)
        installDispatcherField.get(installService)
    } catch (e: Exception) {
        CubeNpth.reportCustomException(
            ExceptionPriority.p1,
            ExceptionBusinessType.Infra,
            "getInstallDispatcher",
            "getInstallDispatcher exception",
            e
        )
        CubeLogger.d(TAG, "getInstallDispatcher exception:${e.message}")
        null
    }

    private fun intervalRegister() {
        CubeLogger.d(TAG, " register intervalRegister")
        val installDispatcher = getInstallDispatcher()
        // First run is immediate (delay 0), then every 15000 ms on the timer's own thread.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (AppLog.getDid().isNotEmpty()) {
                    registerTimer?.cancel()
                    CubeLogger.d(TAG, " register complete")
                    return
                }
                // Failures are only logged; the next 15-second tick tries again.
                try {
                    tryRegister(installDispatcher)
                    CubeLogger.d(TAG, "start try register")
                } catch (e: Exception) {
                    CubeLogger.d(TAG, "try register exception:${e.message}")
                }
            }
        }, 0, TimeUnit.SECONDS.toMillis(15))
        registerTimer = timer
    }

    // Re-posts the pending register message so the dispatcher runs it right away.
    @Throws(ClassNotFoundException::class, NoSuchFieldException::class, IllegalAccessException::class)
    internal fun tryRegister(installDispatcher: Any?) {
        val clazz: Class<*> = Class.forName("com.bytedance.bdinstall.InstallDispatcher")
        val handlerField: Field = clazz.getDeclaredField("mHandler")
        handlerField.setAccessible(true)
        val mHandler: Handler = handlerField.get(installDispatcher) as Handler
        val registerWorkerMsgField: Field = clazz.getDeclaredField("MSG_WORK_ONE")
        registerWorkerMsgField.setAccessible(true)
        val msgWorkOne: Int = registerWorkerMsgField.get(null) as Int
        val registerWorkerField: Field = clazz.getDeclaredField("mRegisterWorker")
        registerWorkerField.setAccessible(true)
        val mRegisterWorker: Any? = registerWorkerField.get(installDispatcher)
        // Acts only when a register message for mRegisterWorker is already queued. It swaps a
        // possibly delayed message for one due now; with nothing queued, nothing is sent.
        if (mRegisterWorker != null
            && mHandler.hasMessages(msgWorkOne, mRegisterWorker)
        ) {
            mHandler.removeMessages(msgWorkOne, mRegisterWorker)
            mHandler.obtainMessage(msgWorkOne, mRegisterWorker).sendToTarget()
        }
    }

    override fun initDepSDK(context: Application) {
        // Read once here; empty when no supplier is set. It feeds the did params, the device_model
        // header and the vehicle_type extra param.
        val uuid = vehicleTypeSupplier?.invoke() ?: ""
        val initConfig =
            InitConfig(
                CubeEnv.getAppId().toString(), CubeEnv.getChannel()
            )
        val appName: String = CubeEnv.getAppName()
        initConfig.setAppName(appName)
        initConfig.setUriConfig(0)
        initConfig.setNetworkClient(AppLogNetworkClient())
        // Called by the SDK, which re-reads the uuid supplier. It concatenates channel, vehicle
        // type and uuid: channel "c1", vehicle "X", uuid "u9" gives "c1Xu9". An empty uuid returns
        // null.
        initConfig.setAppTraitCallback {
            val uuId = uuIdSupplier?.invoke() ?: ""
            val didParams =
                if (TextUtils.isEmpty(uuId)) null else CubeEnv.getChannel() + uuid + uuId
            CubeLogger.d(TAG, "set did params: $didParams")
            didParams
        }
        initConfig.setAutoStart(true)
        // Background reporting on: the SDK ignores lifecycle and keeps running in background. Off:
        // it stops and goes silent there. Flush-on-background stays off in both cases.
        if (CubePlatformConfig.enableAppLogBackgroundReport()) {
            initConfig.setHandleLifeCycle(false)
            initConfig.setStopOnEnterBackgroundEnabled(false)
            initConfig.setFlushOnEnterBackgroundEnabled(false)
            initConfig.setSilenceInBackground(false)
        } else {
            initConfig.setHandleLifeCycle(true)
            initConfig.setStopOnEnterBackgroundEnabled(true)
            initConfig.setFlushOnEnterBackgroundEnabled(false)
            initConfig.setSilenceInBackground(true)
        }
        // The observer and encryption setting are configured before AppLog.init is called.
        AppLog.setEncryptAndCompress(true)
        AppLog.addDataObserver(AppLogDataObserver(onIdUpdateCallback))
        AppLog.init(context, initConfig)
        val modelVersion: String = CubePlatformConfig.productTypeName()
        val headerMap: HashMap<String, Any> = HashMap()
        headerMap["event_version"] = CubeEnv.getVersionName()
        headerMap["device_model"] = uuid
        headerMap["model_version"] = modelVersion
        AppLog.setHeaderInfo(headerMap)
        // The lambda captures vehicle type and model version computed above; only the version name
        // is re-read on each call.
        AppLog.setExtraParams {
            val extraParamsMap: HashMap<String, String> = HashMap()
            extraParamsMap.put("device_platform", "android")
            extraParamsMap.put("vehicle_type", uuid)
            extraParamsMap.put("app_version", CubeEnv.getVersionName())
            extraParamsMap.put("model_version", modelVersion)
            extraParamsMap
        }
        // With watermarking enabled, event sending and a verify host are turned on for this app
        // id.
        if (CubePlatformConfig.enableWaterMarking()) {
            EventsSenderUtils.setEventsSenderEnable(
                CubeEnv.getAppId().toString(), true, context)
            EventsSenderUtils.setEventVerifyHost(CubeEnv.getAppId().toString(),
                "https://log.example")
        }
        // Set and dispatched even when no did exists yet; did retrieval then continues on the
        // retry timer.
        init = true
        onInitSuccess.invoke()
        if (AppLog.getDid().isEmpty()) {
            intervalRegister()
        }
    }
}
