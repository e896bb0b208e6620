/*
 * Implements the settings service by delegating to an AoSettings instance under the key
 * "com.bytedance.openaweme", which is created lazily and given this object as its app-settings
 * handler. On top of that it adds nested lookups: the first key goes through getSettings(String)
 * and each later key steps into a child object. Mock-settings operations only act in debug or
 * local-test builds. As handler it supplies query parameters describing the SDK and host versions.
 */
package com.bytedance.awemeopen.infra.plugs.settings.service.data

import androidx.annotation.Keep
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.debug.AoDebug
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.plugs.settings.AoSettings
import com.bytedance.awemeopen.infra.plugs.settings.IAppSettingsHandler
import com.bytedance.awemeopen.servicesapi.setting.AoSDKSettingsService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import org.json.JSONArray
import org.json.JSONObject

@Keep
@BdpServiceImpl(
    title = "settings实现", services = [AoSDKSettingsService::class],
    desc = "", owner = "settings.dev", priority = -9
)
open class AoSDKSettingsServiceImpl : IAppSettingsHandler,
    AoSDKSettingsService {

    private val TAG = "MiniAppSettingsHelper"

    /**
     * The handler is set inside apply, before the lazy value is first handed out.
     */
    private val mMiniAppSettings by lazy {
        AoSettings.get(AoContext.getApplication(), "com.bytedance.openaweme").apply {
            setAppSettingsHandler(this@AoSDKSettingsServiceImpl)
        }
    }

    /**
     * 只是为了debug使用
     */
    override fun clearMockSettings() {
        // Outside debug or local test the call is silently ignored.
        if (!(AoDebug.isDebug() || AoEnv.isLocalTest())) return
        mMiniAppSettings.clearMockSettings()
    }

    override fun getSettings(): JSONObject? {
        return mMiniAppSettings.getSettings()
    }

    override fun getSettings(key: String): JSONObject? {
        return mMiniAppSettings.getSettings(key)
    }


    /**
     * For ["a","b"] this fetches getSettings("a") and then its child "b". A missing or non-object
     * level turns the rest of the chain into null, and a null or empty list returns null.
     */
    fun getSettings(key: List<String>?): JSONObject? {
        if (key.isNullOrEmpty()) return null

        var json = getSettings(key[0])

        for (i in 1 until key.size) {
            json = json?.optJSONObject(key[i])
        }

        return json

    }

    /**
     * Each enum is turned into a key through toString, which is the constant name unless it is
     * overridden.
     */
    fun getSettings(vararg key: Enum<*>): JSONObject? {
        val keyList = ArrayList<String>(key.size).apply {
            key.forEach {
                add(it.toString())
            }
        }
        return getSettings(keyList)
    }

    fun getSettings(vararg key: String): JSONObject? {
        return getSettings(key.toList())
    }

    override fun getSettingsArray(key: String): JSONArray? {
        return mMiniAppSettings.getSettingsArray(key)
    }

    /**
     * bdpAppId is not used. Numeric version codes are converted because the map holds only
     * strings.
     */
    override fun onQueryParams(bdpAppId: String): MutableMap<String, String> {
        val params = HashMap<String, String>()
        params["sdk_version"] = AoEnv.getSdkVersionName3Digit()
        params["sdk_version_code"] = AoEnv.getSdkVersionCode3Digit().toString()
        params["biz_name"] = AoEnv.bizSdkName
        params["biz_version"] = AoEnv.bizSdkVersionName
        params["biz_version_code"] = AoEnv.bizSdkVersionCode.toString()
        return params
    }

    override fun onUpdateSettings(oldSettings: JSONObject, newSettings: JSONObject) {

    }

    override fun setMockSettings(key: String, value: JSONObject?) {
        if (!(AoDebug.isDebug() || AoEnv.isLocalTest())) return
        mMiniAppSettings.setMockSettings(key, value)
    }

    /**
     * Note the parameter order (force, from), which the helper's updateSettings reverses.
     */
    override fun updateSettings(force: Boolean, from: String) {
        AoLogger.i(TAG, "updateSettings", from, force)
        mMiniAppSettings.updateSettings(force, from)
    }

}
