/*
 * Sets up the APM SDK in two phases. initDepSDK first initialises it with launch and FPS
 * collection settings, then registers an app-log data callback. Only when that callback delivers a
 * device id does startInner start APM with the app identity, block detection, app and memory
 * widgets, and dynamic parameters read from CubeAppLogger. startInner is synchronized, so
 * overlapping callbacks start APM one at a time. Each delivery calls start again with the new id.
 */
package com.bytedance.auto.lite.infra.impls.monitor.init

import android.app.Application
import com.bytedance.apm.Apm
import com.bytedance.apm.config.ApmInitConfig
import com.bytedance.apm.config.ApmStartConfig
import com.bytedance.apm.core.IDynamicParams
import com.bytedance.apm.launch.LaunchInitConfig
import com.bytedance.apm.listener.IApmStartListener
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.ImplDependSDKInitializer
import com.bytedance.auto.lite.serviceapi.applog.AppLogDataCallback
import com.bytedance.memory.MemoryWidget
import com.bytedance.memory.model.MemoryWidgetConfig
import com.bytedance.apm.widget.AppWidget
import java.util.Optional

internal object CubeMonitorInitializer : ImplDependSDKInitializer {

    private const val TAG = "AppMonitorInit"

    @Synchronized
    private fun startInner(deviceId: String) {

        // Blocks longer than 2500 ms are reported, and traffic detection is off.
        val startConfigBuilder = ApmStartConfig.builder()
            .aid(CubeEnv.getAppId())
            .appVersion(CubeEnv.getVersionName())
            .channel(CubeEnv.getChannel())
            .updateVersionCode(CubeEnv.getVersionCode().toString())
            .deviceId(deviceId)
            .useDefaultTTNetImpl(true)
            .enableTrafficDetect(false)
            .blockDetect(true)
            .seriousBlockDetect(true)
            .blockThresholdMs(2500L)

            .widget(AppWidget())
            .widget(
                MemoryWidget(
                    MemoryWidgetConfig.newBuilder().build(), null
                )
            )

            .dynamicParams(object : IDynamicParams {
                override fun getCommonParams(): Map<String, String> {
                    // Built fresh on each call, so the SDK sees the current AppLog common params;
                    // LinkedHashMap keeps them in insertion order.
                    val commonParams: MutableMap<String, String> = LinkedHashMap()
                    CubeAppLogger.putCommonParams(commonParams, true)
                    return commonParams
                }

                override fun getSessionId(): String {
                    return CubeAppLogger.sessionId()
                }

                override fun getUid(): Long {
                    // A user id of "123" gives 123, and a non-numeric id such as "abc" gives 0.
                    return CubeAppLogger.getUserId().stringToLong().orElse(0L)
                }
            })

            .apmStartListener(object : IApmStartListener {
                override fun onReady() {
                    CubeLogger.d(TAG, "onReady")
                }

                override fun onStartComplete() {
                    CubeLogger.d(TAG, "onStartComplete")
                }
            })

        CubeLogger.d(TAG, "start Apm")
        Apm.getInstance().start(startConfigBuilder.build())
    }

    /**
     * Wraps toLong so that bad input yields an empty Optional. Values beyond Long range, such as
     * twenty nines, also throw NumberFormatException and end up empty.
     */
    private fun String.stringToLong(): Optional<Long> {
        return try {
            val result = toLong()
            Optional.of(result)
        } catch (e: NumberFormatException) {
            Optional.empty()
        }
    }


    override fun initDepSDK(context: Application) {
        CubeLogger.i(TAG, "initApm")

        // Launch data collection stops after at most 10000 ms.
        val initConfigBuilder = ApmInitConfig.builder()
            .launchInitConfig(
                LaunchInitConfig.Builder().collectNetData().collectPerfData()
                    .collectDeviceInfo()
                    .setMaxCollectTimeMs(10000)
                    .build()
            )
            .fullFpsTracer(true)
            .enableActivityFps(true)

        val initConfig = initConfigBuilder.build()

        Apm.getInstance().init(context, initConfig)

        // APM is actually started later, from the callback below, once a device id arrives.
        CubeLogger.i(TAG, "startApm")

        CubeAppLogger.registerDataCallback(object : AppLogDataCallback {
            override fun onReceive(did: String, iid: String) {
                CubeLogger.i(TAG, "onReceive did=${did}, iid=${iid}")
                startInner(did)
            }

        })

    }
}
