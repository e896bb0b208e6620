/*
 * Gives the app one static entry point to an app-log service that may be absent. The service is
 * looked up once, when the object is first used. Every method forwards to it or, when it is
 * missing, returns null, false or an empty string instead. The builder-style report2 overloads all
 * end in the ThrowingConsumer form. That form and the JSONObject form read the debug flag, the
 * watermarking build switch and a stored setting, then choose between a debug log line and a real
 * event. The URL helper adds a language query before handing off.
 */
package com.bytedance.auto.lite.infra.core.applog

import android.app.Activity
import android.util.Pair
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.applog.AppLogDataCallback
import com.bytedance.auto.lite.serviceapi.applog.AppLogInitSuccessCallback
import com.bytedance.auto.lite.serviceapi.applog.CubeAppLogService
import org.json.JSONException
import org.json.JSONObject

object CubeAppLogger {

    private const val TAG = "CubeAppLog"
    /**
     * Read once at object init, so later changes to the debug environment are not seen.
     */
    private val DEBUG = CubeEnv.isDebug()
    /**
     * Resolved once and null when no implementation is registered, which turns every forwarding
     * method below into a no-op.
     */
    private val appLogService: CubeAppLogService? =
        CubeServiceManager.getServiceOrNull(
            CubeAppLogService::class.java
        )

    @JvmStatic
    fun registerInitSuccessCallback(callback: AppLogInitSuccessCallback): Unit? {
        return appLogService?.registerInitSuccessCallback(callback)
    }

    @JvmStatic
    fun isInit(): Boolean {
        return appLogService?.isInit() ?: false
    }

    @JvmStatic
    fun registerDataCallback(callback: AppLogDataCallback): Unit? {
        return appLogService?.registerDataCallback(callback)
    }

    @JvmStatic
    fun report2(key: String, block: ThrowingConsumer<JSONObject, JSONException>) {
        // A fresh object per call, so a block cannot add to an earlier event's params.
        val jsonObject = JSONObject()
        // Anything thrown by the block, the settings read or the send is caught below and printed,
        // so a failing event is dropped rather than thrown to the caller.
        try {
            block.accept(jsonObject)

            // In debug builds events are only logged unless watermarking and the app-log switch are both on
            val enableReport = CubePlatformConfig.enableWaterMarking() &&
                CubeStorage.getSettingManager().getValue("key_app_log", false)

            // Release builds always send. Example: in a debug build with watermarking on but
            // key_app_log unset (default false), enableReport is false, so the event is only
            // logged.
            if (DEBUG && !enableReport) {
                CubeLogger.d(TAG, "$key : $jsonObject")
            } else {
                appLogService?.onEventV3(key, jsonObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Kotlin form: the block sees the event's JSONObject both as receiver and as its argument, so
     * `{ put(...) }`, `{ it.put(...) }` and `{ json -> json.put(...) }` all fill the same params.
     */
    fun report2(key: String, block: JSONObject.(JSONObject) -> Unit) {
        // Calls the block with one object as both receiver and argument, then leaves the gating to
        // the ThrowingConsumer overload.
        report2(key, ThrowingConsumer<JSONObject, JSONException> { json -> json.block(json) })
    }

    /**
     * Java form: Java callers pass a one-argument lambda that fills the event's JSONObject and
     * returns null (Unit).
     */
    @JvmStatic
    @JvmName("report2")
    fun report2Java(key: String, block: (JSONObject) -> Unit) {
        // Exported to Java as report2; the Function1, Function2, ThrowingConsumer and JSONObject
        // parameter types keep the JVM signatures distinct.
        report2(key, ThrowingConsumer<JSONObject, JSONException> { json -> block(json) })
    }

    @JvmStatic
    fun report2(key: String, jsonObject: JSONObject?) {
        try {
            // Same gate as the builder form, but the caller's object, even null, is passed
            // straight to the service.
            val enableReport = CubePlatformConfig.enableWaterMarking() &&
                CubeStorage.getSettingManager().getValue("key_app_log", false)
            if (DEBUG && !enableReport) {
                CubeLogger.d(TAG, "$key : $jsonObject")
            } else {
                appLogService?.onEventV3(key, jsonObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each identity getter returns an empty string when the service is missing, so an empty result
     * can mean either a missing service or an unset value.
     */
    @JvmStatic
    fun installId(): String {
        return appLogService?.getInstallId() ?: ""
    }

    @JvmStatic
    fun deviceId(): String {
        return appLogService?.getDeviceId() ?: ""
    }

    @JvmStatic
    fun openUDid(): String {
        return appLogService?.getOpenUDid() ?: ""
    }

    @JvmStatic
    fun clientUdid(): String {
        return appLogService?.getClientUdid() ?: ""
    }

    @JvmStatic
    fun getUserId(): String {
        return appLogService?.getUserId() ?: ""
    }

    @JvmStatic
    fun sessionId(): String {
        return appLogService?.getSessionId() ?: ""
    }

    /**
     * Returns android.util.Pair, not kotlin.Pair, and null when the service is missing.
     */
    @JvmStatic
    fun buildBDNetworkTag(append: Boolean): Pair<String, String>? {
        return appLogService?.buildBDNetworkTag(append)
    }

    @JvmStatic
    fun setUserId(uid: Long): Unit? {
        return appLogService?.setUserId(uid)
    }

    @JvmStatic
    fun putCommonParams(map: MutableMap<String, String>?, shouldEncrypt: Boolean): Unit? {
        return appLogService?.putCommonParams(map, shouldEncrypt, 0)
    }

    @JvmStatic
    fun addNetCommonParams(url: String?, shouldEncrypt: Boolean): String {
        // Without multi-language support the URL gets language=zh, joined with & when a query
        // already exists: /feed?x=1 becomes /feed?x=1&language=zh, and /feed becomes
        // /feed?language=zh.
        val urlWithLanguage = if (!CubePlatformConfig.supportMultiLanguage()) {
            if (url?.contains("?") == true) {
                "$url&language=zh"
            } else {
                "$url?language=zh"
            }
        } else {
            url
        }
        // Returns an empty string, not the input URL, when the service is missing.
        return appLogService?.addNetCommonParams(urlWithLanguage, shouldEncrypt, 0) ?: ""
    }

    /**
     * Forwarded only when the service exists; otherwise the call returns null and does nothing.
     */
    @JvmStatic
    fun pageResume(activity: Activity): Unit? {
        return appLogService?.onPageResume(activity)
    }

    @JvmStatic
    fun pagePause(activity: Activity): Unit? {
        return appLogService?.onPagePause(activity)
    }
}
