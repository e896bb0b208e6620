/*
 * Keeps one settings holder per app id and serves its settings JSON from an in-memory
 * SettingsModel, which is loaded from AoSettingsDao on the first read. Each read through
 * getSettings or opt also asks AoAppSettingsUpdater for a non-forced refresh, and the query
 * parameters for that refresh come from the optional IAppSettingsHandler. New models come back
 * through SettingsUpdaterCallback, which replaces the cached model and notifies the handler.
 * Instances come only from get, which makes at most one per id.
 */
package com.bytedance.awemeopen.infra.plugs.settings

import android.content.Context

import androidx.annotation.Keep

import com.bytedance.awemeopen.infra.plugs.settings.dao.AoSettingsDao
import com.bytedance.awemeopen.infra.plugs.settings.update.AoAppSettingsUpdater
import com.bytedance.awemeopen.servicesapi.log.AoLogService
import com.bytedance.bdp.bdpbase.manager.BdpManager

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray
import org.json.JSONObject

@Keep
class AoSettings private constructor(context: Context, private val mBdpId: String) {
    private val TAG = "AoAppSettings_" + mBdpId

    /**
     * Instances live in a static map for the life of the process, so only the application context
     * is kept, to avoid holding an Activity.
     */
    private var mContext: Context = context.applicationContext
    private var mBdpSettingsDao: AoSettingsDao

    private val mSettingsUpdater by lazy { AoAppSettingsUpdater(mContext, mBdpId, mBdpSettingsDao,
      SettingsUpdaterCallback(this)) }
    /**
     * Evaluated on every access. With no handler, or a handler that returns null, the refresh gets
     * an empty map.
     */
    private val mQueryParams: Map<String, String>
        get() = mAppHandler?.onQueryParams(mBdpId) ?: mapOf()

    internal var mAppHandler: IAppSettingsHandler? = null

    /**
     * SettingsUpdaterCallback may write this from another thread, so volatile makes the new model
     * visible to readers.
     */
    @Volatile
    internal var mCacheSettingsModel: SettingsModel? = null

    init {
        mBdpSettingsDao = AoSettingsDao(mContext, mBdpId)
    }

    fun clearMockSettings() {
        mSettingsUpdater.clearMockSettings()
    }

    fun getLastUpdateTime(): Long {
        val settingsModel = loadSettingsModel()
        return settingsModel.lastUpdateTime
    }

    /**
     * The model is captured before the refresh is requested, so this call returns the earlier
     * snapshot even if the refresh replaces the cache.
     */
    fun getSettings(): JSONObject {
        val settingsModel = loadSettingsModel()
        updateSettings(false, "getSettings")

        return settingsModel.settings
    }

    fun getSettings(key: String): JSONObject? {
        return opt(key) as? JSONObject
    }

    fun getSettingsArray(key: String): JSONArray? {
        return opt(key) as? JSONArray
    }

    internal fun loadSettingsModel(): SettingsModel {
        var settings = mCacheSettingsModel
        if (settings == null) {
            settings = mBdpSettingsDao.loadSettingsModel()
            mCacheSettingsModel = settings
        }

        return settings
    }

    fun onDestroy() {
        mSettingsUpdater.onDestroy()
    }

    fun opt(key: String): Any? {
        val settingsModel = loadSettingsModel()
        val value = settingsModel.settings.opt(key)
        BdpManager.getInst().getService(AoLogService::class.java).i(TAG, "getSettings$key$value")

        updateSettings(false, "opt_$key")
        return value
    }

    fun setAppSettingsHandler(handler: IAppSettingsHandler?) {
        mAppHandler = handler
    }

    fun setMockSettings(key: String, settingsJson: JSONObject?) {
        mSettingsUpdater.setMockSettings(key, settingsJson)
    }

    fun updateSettings() {
        updateSettings(false, "unknown")
    }

    fun updateSettings(force: Boolean, from: String) {
        mSettingsUpdater.updateSettings({ mQueryParams }, force, from)
    }

    @Keep
    companion object {
        private val mAppSettingsMap = ConcurrentHashMap<String, AoSettings>()

        @Keep
        @JvmStatic
        fun get(context: Context, bdpAppId: String): AoSettings {
            var settings = mAppSettingsMap[bdpAppId]

            if (settings != null) {
                return settings
            }

            // The map is checked again under the lock so that two threads missing at the same
            // moment cannot build two instances for the same id.
            synchronized(AoSettings::class.java) {
                settings = mAppSettingsMap[bdpAppId]

                if (settings != null) {
                    return settings as AoSettings
                }

                val newSettings = AoSettings(context, bdpAppId)
                mAppSettingsMap[bdpAppId] = newSettings

                return newSettings
            }
        }
    }
}
