/*
 * Static entry point for Java callers over one lazily created AoSDKSettingsServiceImpl. It mirrors
 * that object's getters and adds variants that return an empty JSONObject instead of null, plus an
 * extension that turns a JSON array into strings. updateSettingsWithMeta records a flag in shared
 * preferences on an IO thread and forces a settings update only when the flag changes.
 */
package com.bytedance.awemeopen.infra.plugs.settings.service.data

import androidx.annotation.Keep
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.debug.AoDebug
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.kv.AoKVStore
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import org.json.JSONArray
import org.json.JSONObject

@Keep
object MiniAppSettingsHelper {

    private val TAG = "MiniAppSettingsHelper"

    private val mMiniAppSettings by lazy {
        AoSDKSettingsServiceImpl()
    }

    // 只是为了debug使用
    @JvmStatic
    fun clearMockSettings() {
        if (!(AoDebug.isDebug() || AoEnv.isLocalTest())) return
        mMiniAppSettings.clearMockSettings()
    }

    @JvmStatic
    fun getSettings(): JSONObject? {
        return mMiniAppSettings.settings
    }

    @JvmStatic
    fun getSettings(key: String): JSONObject? {
        return mMiniAppSettings.getSettings(key)
    }

    @JvmStatic
    fun getSettings(key: List<String>?): JSONObject? {
        if (key.isNullOrEmpty()) return null

        // The first level goes through this object's getSettings(String), and deeper levels are
        // walked here with optJSONObject.
        var json = getSettings(key[0])

        for (i in 1 until key.size) {
            json = json?.optJSONObject(key[i])
        }

        return json

    }

    @JvmStatic
    fun getSettings(vararg key: Enum<*>): JSONObject? {
        return getSettings(ArrayList<String>(key.size).apply { key.forEach { add(it.toString()) } })
    }

    @JvmStatic
    fun getSettings(vararg key: String): JSONObject? {
        return getSettings(key.toList())
    }

    @JvmStatic
    fun getSettingsArray(key: String): JSONArray? {
        return mMiniAppSettings.getSettingsArray(key)
    }

    @JvmStatic
    fun JSONObject.optListString(key: String): List<String>? {
        val array = optJSONArray(key) ?: return null
        val result = ArrayList<String>()
        for (i in 0 until array.length()) {
            val value = array.optString(i)
            result.add(value)
        }
        return result
    }

    @JvmStatic
    fun getSettingsNonNull(key: String): JSONObject {
        // The fallback is a new empty object on each call and is not stored anywhere.
        return getSettings(key) ?: JSONObject()
    }

    @JvmStatic
    fun getSettingsNonNull(vararg key: Enum<*>): JSONObject {
        return getSettings(ArrayList<String>(key.size).apply { key.forEach { add(it.toString()) } }) ?: JSONObject()
    }

    @JvmStatic
    fun getSettingsNonNull(vararg key: String): JSONObject {
        return getSettings(key.toList()) ?: JSONObject()
    }

    @JvmStatic
    fun setMockSettings(key: String, value: JSONObject?) {
        if (!(AoDebug.isDebug() || AoEnv.isLocalTest())) return
        mMiniAppSettings.setMockSettings(key, value)
    }

    @JvmStatic
    fun updateSettings(from: String, forceUpdate: Boolean) {
        AoLogger.i(TAG, "updateSettings", from, forceUpdate)
        mMiniAppSettings.updateSettings(forceUpdate, from)
    }

    @JvmStatic
    fun updateSettingsWithMeta(needUpdateSettings: Int) {
        // Runs on an IO pool thread, so the preference read and the update never block the caller.
        AoPool.executeIO {
            val sp = AoKVStore.getSharedPreferences(AoContext.getApplication(), "settings_config")
            // The default is 0. Example: stored 0, called with 1, so 1 is stored and a forced
            // update runs; a second call with 1 does nothing. On fresh prefs a call with 0 does
            // nothing.
            val cfg = sp.getInt("need_update_setting", 0)
            if (cfg != needUpdateSettings) {
                sp.edit().putInt("need_update_setting", needUpdateSettings).apply()
                updateSettings("meta_update_settings", true)
            }
        }
    }

}
