/*
 * Listens for settings-update broadcasts aimed at one app id and turns them into callback calls.
 * The constructor registers the receiver. Broadcasts from another package, or for another app id,
 * are ignored. A matching broadcast leads, on the IO pool, to a parsed or stored SettingsModel
 * being passed to the Callback. Update, mock and clear requests go through the same pool to
 * MainSettingsProviderImpl, keyed by the app id. onDestroy unregisters the receiver.
 */
package com.bytedance.awemeopen.infra.plugs.settings.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.monitor.AoMonitor
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.plugs.settings.SettingsModel
import com.bytedance.awemeopen.infra.plugs.settings.dao.AoSettingsDao
import com.bytedance.bdp.bdpbase.annotation.ChildProcess
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer

import org.json.JSONObject

@ChildProcess
class AoAppSettingsUpdater constructor(
    private val mContext: Context,
    private val mBdpAppId: String,
    private val mBdpSettingsDao: AoSettingsDao,
    private val mUpdateCallback: Callback
) {

    /**
     * The app id in the tag tells apart log lines from instances for different app ids.
     */
    private val TAG = "AoAppSettingsUpdater_$mBdpAppId"

    private val mMainSettingsProvider by lazy { MainSettingsProviderImpl }

    private val mUpdateReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // Only accept broadcasts addressed to this package
                if (intent?.`package` != mContext.packageName) {
                    AoLogger.e(TAG, intent?.`package`)
                    return
                }
                // A broadcast with no app id extra is dropped. A null data extra goes on to the
                // fallback in notifySettingsUpdated, and a missing result is logged as "unknown".
                val appId = intent?.getStringExtra("openaweme_app_id") ?: return
                val data = intent.getStringExtra("data")
                val result = intent.getStringExtra("result") ?: "unknown"

                // The action string is the same for every app id, so this check keeps each
                // instance to its own updates.
                if (appId == mBdpAppId) {
                    notifySettingsUpdated(result, data)
                }
            }
        }
    }

    /**
     * A failed registration is logged and reported as status 8 instead of being thrown. The object
     * is still built, but it will get no update broadcasts.
     */
    init {
        try {
            registerUpdateReceiver(IntentFilter("com.bytedance.openaweme.settings.update"))
        } catch (t: Throwable) {
            AoLogger.e(TAG, "register settings receiver", t)
            AoMonitor.statusRate("ao_special_error", 8, null)
        }
    }

    private fun registerUpdateReceiver(filter: IntentFilter) {
        // API 33 and later take the RECEIVER_NOT_EXPORTED flag. If registering throws and the
        // optimizer fix is off, the rethrow ends up in init's catch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                mContext.registerReceiver(mUpdateReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } catch (e: Exception) {
                if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    ReceiverRegisterCrashOptimizer.registerReceiver(mUpdateReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    throw e
                }
            }
        } else {
            // Before Android 13 only senders holding the app's own signature permission reach it
            registerReceiverSafely(mContext, mUpdateReceiver, filter, "${mContext.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION")
        }
    }

    internal fun notifySettingsUpdated(result: String, data: String?) {
        AoPool.executeIO {
            // The stored model is loaded when the parsed model is null or has null settings, for
            // example when data is null.
            var settingsModel: SettingsModel? = SettingsModel.toSettingsModel(data)
            AoLogger.i(TAG, "notifySettingsChange $result")
            if (settingsModel?.settings == null) {
                settingsModel = mBdpSettingsDao.loadSettingsModel()
            }

            // The callback runs on an IO pool thread, not on the thread that delivered the
            // broadcast.
            mUpdateCallback.onSettingsUpdated(settingsModel)
        }
    }

    /**
     * paramsFetcher runs later on the IO thread, so it sees the state at that moment, not at the
     * time of the call.
     */
    fun updateSettings(
        paramsFetcher: () -> Map<String, String>,
        force: Boolean,
        from: String
    ) {
        AoLogger.i(TAG, "start update", force, from)
        AoPool.executeIO {
            mMainSettingsProvider.updateSettings(mBdpAppId, paramsFetcher.invoke(), force, from)
        }
    }

    /**
     * A null mockObject is passed on to the provider as it is.
     */
    fun setMockSettings(key: String, mockObject: JSONObject?) {
        AoPool.executeIO {
            AoLogger.i(TAG, "mock $key = $mockObject")
            mMainSettingsProvider.setMockSettings(mBdpAppId, key, mockObject)
        }
    }

    fun clearMockSettings() {
        AoPool.executeIO {
            AoLogger.i(TAG, "clear mock settings")
            mMainSettingsProvider.clearMockSettings(mBdpAppId)
        }
    }

    /**
     * This unregisters the receiver added in init, so the context stops delivering broadcasts to
     * this instance.
     */
    fun onDestroy() {
        mContext.unregisterReceiver(mUpdateReceiver)
    }

    interface Callback {
        fun onSettingsUpdated(settingsModel: SettingsModel)
    }

    companion object {

        // Falls back to the crash optimizer when registration throws and its fix is enabled
        @JvmStatic
        fun registerReceiverSafely(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, permission: String? = null): Intent? {
            return try {
                context.registerReceiver(receiver, filter, permission, null)
            } catch (e: Exception) {
                if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter, permission, null)
                } else {
                    throw e
                }
            }
        }

    }

}
