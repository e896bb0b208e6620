/*
 * Stores and reports the user's consent to the privacy policy, and tells registered listeners when
 * consent is given. Consent is saved as the "user_agree" setting, where 1 means agreed, and is
 * cached in memory after the first positive read. Policy, agreement, logout and account-binding
 * URLs share query parameters: a day or night theme from the current UI mode, plus the app
 * version, version code and device id. runBusinessJob starts the business startup tasks once per
 * instance, and it does not check consent itself.
 */
package com.bytedance.auto.lite.apps.framework.service

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.apps.framework.StartupTasks
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.launch.DeviceUtils
import com.bytedance.auto.lite.serviceapi.api.CubeUserPrivacyService
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import java.util.concurrent.ConcurrentHashMap

@BdpServiceImpl(priority = -10, services = [CubeUserPrivacyService::class])
open class CubeUserPrivacyServiceImpl : CubeUserPrivacyService {
    /**
     * Used as a set of listeners: only the keys matter, and Unit is stored as a placeholder value.
     */
    private val listeners = ConcurrentHashMap<CubeUserPrivacyService.PrivacyListener, Any>()
    private var isAgreed = false
    private val settingsManager: CubeStorageRepo by lazy {
        CubeStorage.getSettingManager()
    }

    /**
     * Only a true result is cached, so until the user agrees, every call reads storage again. A
     * missing setting reads as the default 0, which means not agreed.
     */
    override fun isPolicyPermitted(): Boolean {
        if (!isAgreed) {
            isAgreed = (settingsManager.getValue("user_agree", 0) as Number).toInt() == 1
        }
        return isAgreed
    }

    override fun registerListener(listener: CubeUserPrivacyService.PrivacyListener) {
        synchronized(listeners) {
            listeners[listener] = Unit
        }
    }

    override fun unRegisterListener(listener: CubeUserPrivacyService.PrivacyListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * The value is stored before the in-memory flag is set and listeners are notified. onAgreed
     * runs synchronously on the calling thread while the listener lock is held.
     */
    override fun permitPolicy() {
        settingsManager.storeValue("user_agree", 1)
        isAgreed = true
        synchronized(listeners) {
            listeners.forEach { (k, _) ->
                k.onAgreed()
            }
        }
    }

    private fun appendCommonParams(sb: StringBuilder): StringBuilder {
        sb.append("&app_version=").append(CubeEnv.getVersionName())
        sb.append("&version_code=").append(CubeEnv.getVersionCode())
        sb.append("&device_id=").append(CubeAppLogger.deviceId())
        return sb
    }
    /**
     * The URL is built as host plus path, then channel, vehicle type and theme, then an optional
     * policy type, then the common parameters. For example, with policyType "x" in day mode you
     * get ...?channel=C&vehicle_type=V&theme=vehicle_light_v3&policy_type=x&app_version=...; a
     * blank policyType adds no policy_type parameter.
     */
    private fun getPublicUrl(path: String, policyType: String = ""): String {
        val sb = StringBuilder().append("https://").append("policy-host.example")
        sb.append(path)
            .append("?channel=")
            .append(CubeEnv.getChannel())
            .append("&vehicle_type=")
            .append(DeviceUtils.getVehicleType())
            .append("&theme=")
            .append(
                if (UiManager.isAppNightMode(
                        LifecycleMgr.getResumedActivity()
                            ?: CubeContext.getApplication()
                    )
                           ) "vehicle_black_v3" else "vehicle_light_v3"
            )
            .append(if (policyType.isNotBlank()) "&policy_type=$policyType" else "")
        return appendCommonParams(sb).toString()
    }

    override fun getUserPrivacyUrl(): String = getPublicUrl("/v1/policy/privacy-policy")
    override fun getUserAgreementUrl(): String = getPublicUrl("/v1/policy/user-service")
    override fun getPrivacyOtherUrl(policyType: String): String = getPublicUrl("/v1/policy/other", policyType)

    /**
     * Parameters are added with "&", so the given url must already contain a query string.
     */
    override fun getAccountLogoutUrl(url: String): String {
        val sb = StringBuilder(url)
        sb.append("&theme=").append(
            if (UiManager.isAppNightMode(
                    LifecycleMgr.getResumedActivity()
                        ?: CubeContext.getApplication()
                )
            ) "vehicle_black_v3" else "vehicle_light_v3")
        return appendCommonParams(sb).toString()
    }

    override fun getCarAccountBindUrl(): String {
        val sb = StringBuilder("https://cdn-static.example/bind/page.html")
        sb.append("?theme=")
            .append(
                if (UiManager.isAppNightMode(
                        LifecycleMgr.getResumedActivity()
                            ?: CubeContext.getApplication()
                    )
                ) "vehicle_black_v3" else "vehicle_light_v3"
            )
        return appendCommonParams(sb).toString()
    }

    /**
     * Set before the tasks run, so a second call does nothing, even if startup fails.
     */
    private var hasInitBusinessJob = false
    override fun runBusinessJob() {
        if (!hasInitBusinessJob) {
            hasInitBusinessJob = true
            StartupTasks(CubeContext.getApplication()).let {
                // Tasks already queued are cleared first, so startUp runs only the business tasks
                // just added.
                it.clearTask()
                it.addBusinessTask()
                it.startUp()
            }
        }
    }
}
