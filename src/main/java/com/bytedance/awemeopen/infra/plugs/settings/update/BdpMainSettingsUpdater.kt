/*
 * Fetches per-app settings over the network on an IO thread, stores them through the DAO, and
 * announces every outcome with a broadcast scoped to this package. One updater exists per app id
 * and is shared through the companion map. updateSettings first checks the network, the cached
 * model's validity and a backoff time. isUpdating then lets only one update run at a time; a
 * successful update saves the result, applies mock overlays and broadcasts. Failures raise
 * mContinuousFailCount, which picks the next backoff delay, and mock entries change only what is
 * broadcast, never what is saved.
 */
package com.bytedance.awemeopen.infra.plugs.settings.update

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.plugs.settings.BdpAppSettingsServiceImpl
import com.bytedance.awemeopen.infra.plugs.settings.SettingsEventHelper
import com.bytedance.awemeopen.infra.plugs.settings.SettingsModel
import com.bytedance.awemeopen.infra.plugs.settings.SettingsRequest
import com.bytedance.awemeopen.infra.plugs.settings.SettingsResponse
import com.bytedance.awemeopen.infra.plugs.settings.dao.AoSettingsDao
import com.bytedance.awemeopen.infra.util.NetUtil
import com.bytedance.bdp.bdpbase.annotation.MainProcess
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

@MainProcess
class BdpMainSettingsUpdater(
    private val mContext: Context,
    private val mBdpAppId: String
) {
    companion object {
        // 更新频率控制, 按照秒算
        private val mFreqIntervalSeconds = arrayOf(
            0,
            60,
            60,
            120,
            240,
            600
        )

        /**
         * Holds one updater per app id, so backoff state, the update flag and mocks are shared by
         * every caller for that app.
         */
        private val mBdpAppClientMap = ConcurrentHashMap<String, BdpMainSettingsUpdater>()

        /**
         * 当前只在主进程中使用
         */
        @JvmStatic
        @MainProcess
        fun get(bdpAppId: String): BdpMainSettingsUpdater {
            // Double-checked: the lock-free read serves the common case, and the second read
            // inside the lock stops two threads that both missed from creating separate instances.
            var client = mBdpAppClientMap[bdpAppId]
            if (client == null) {
                val context: Application = AoContext.getApplication()
                synchronized(this) {
                    client = mBdpAppClientMap[bdpAppId]
                    if (client == null) {
                        client = BdpMainSettingsUpdater(context, bdpAppId)
                        mBdpAppClientMap[bdpAppId] = client as BdpMainSettingsUpdater
                    }
                }
            }
            return client!!
        }
    }

    private val TAG = "BdpSettingsUpdater_$mBdpAppId"

    /**
     * Reset to 0 when a 200 response arrives and incremented on a non-200 response or an
     * exception; it is read only to compute mNextRequestTime.
     */
    @Volatile
    private var mContinuousFailCount: Int = 0

    /**
     * 下次更新的时间(绝对时间), 按照毫秒级别计算
     */
    @Volatile
    private var mNextRequestTime: Long = 0L

    private val mSettingDao = AoSettingsDao(
        mContext,
        mBdpAppId
    )

    /**
     * Key-to-object overlays written by mockSettings; they are merged into broadcast payloads
     * only, never into the stored model.
     */
    private val mMockSettings = ConcurrentHashMap<String, JSONObject>()

    private fun generateNextRequestTime(continuousFailCount: Int): Long {
        if (continuousFailCount == 0) {
            // 成功默认一小时
            return System.currentTimeMillis() + 60 * 60 * 1000
        }

        // Caps the index at the table's last slot: 1 failure waits 60 s, 3 failures wait 120 s,
        // and 7 use slot 5 and wait 600 s; slot 0 is never reached because a zero count returned
        // above.
        val freq = min(continuousFailCount, mFreqIntervalSeconds.size - 1)
        return System.currentTimeMillis() + mFreqIntervalSeconds[freq] * 1000L
    }

    private fun generateSettingModel(
        model: SettingsModel,
        response: SettingsResponse
    ): SettingsModel {
        // Stamps the fetch time; a response with no settings object yields an empty one rather
        // than null.
        val lastUpdateTime = System.currentTimeMillis()

        val settings = response.settings ?: JSONObject()

        return SettingsModel(
            lastUpdateTime = lastUpdateTime,
            settings = settings
        )
    }

    fun getSDKVersionCodeForSettings(): String {
        return AoEnv.getSdkVersionCode3Digit().toString()
    }

    fun getSDKVersionNameForSettings(): String {
        return AoEnv.getSdkVersionName3Digit()
    }

    private fun isNeedRequestSettings(
        force: Boolean,
        model: SettingsModel
    ): Boolean {
        // Checked before force, so even a forced update is skipped while offline.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            AoLogger.i(TAG, "network not available")
            return false
        }

        if (force) {
            return true
        }

        // A valid cached model skips the request regardless of backoff; only force bypasses this.
        if (model.isSettingsValid()) {
            AoLogger.i(TAG, "settings is valid")
            return false
        }

        // Backoff check; mNextRequestTime starts at 0, so the first non-forced request in a
        // process is never throttled.
        if (System.currentTimeMillis() < mNextRequestTime) {
            AoLogger.i(TAG, "frequency limit", System.currentTimeMillis(), mNextRequestTime)
            return false
        }

        return true
    }

    private fun mockSettingsModel(
        model: SettingsModel,
        mocks: Map<String, JSONObject>
    ): SettingsModel {
        if (mocks.isEmpty()) {
            return model
        }

        // 用于mock的提前准备，临时修改是不影响本地真实setting缓存的
        val settings = JSONObject(model.settings.toString())

        // Each mock replaces the top-level key of the same name wholesale.
        mocks.entries.forEach {
            settings.put(it.key, it.value)
        }

        return SettingsModel(
            lastUpdateTime = model.lastUpdateTime,
            settings = settings
        )
    }

    private fun notifySettingsUpdated(result: String, model: SettingsModel?) {
        AoLogger.i(TAG, "notifySettingsChange $result")
        val intent =
            Intent("com.bytedance.openaweme.settings.update")
        // Restricts delivery to receivers in this app's own package; the data extra is null for
        // failure outcomes.
        intent.setPackage(mContext.packageName)
        intent.putExtra("openaweme_app_id", mBdpAppId)
        intent.putExtra("result", result)
        intent.putExtra("data", model?.toJson()?.toString())
        // A broadcast error is only logged, so it never turns a successful update into a counted
        // failure.
        try {
            mContext.sendBroadcast(intent)
        } catch (e: Exception) {
            AoLogger.e(TAG, "sendBroadcast", e)
        }
    }

    /**
     * Set only inside the synchronized block of updateSettings and cleared in its finally; the
     * mock methods read it without the lock.
     */
    @Volatile
    private var isUpdating = false

    private fun reportEventAboutSettingsRequestResult(
        startTime: Long,
        response: SettingsResponse?,
        from: String
    ) {
        // Duration is taken before queuing, so it excludes time spent waiting in the IO pool; a
        // null response is reported as fail with code -1.
        val settingsRequestTime = System.currentTimeMillis() - startTime
        AoPool.executeIO {
            val success = response?.success ?: false
            val settingsReceiveTime = response?.settingsTime ?: 0L
            val httpResponseCode = response?.code ?: -1
            val errorTipMsg = response?.message ?: ""
            SettingsEventHelper.mpSettingsRequestResult(
                bdpAppId = mBdpAppId,
                duration = settingsRequestTime,
                result = if (success) "success" else "fail",
                settingsTime = settingsReceiveTime,
                errorCode = httpResponseCode,
                errorMsg = errorTipMsg,
                from = from,
                index = requestIndex.getAndIncrement()
            )
        }
    }

    private val requestIndex = AtomicInteger(0)

    /**
     * 请求setting
     * @return 返回null表示请求失败
     */
    private fun requestSettingsModel(
        context: Context,
        model: SettingsModel,
        queryParams: Map<String, String>,
        from: String,
    ): SettingsModel? {

        val startTime = System.currentTimeMillis()

        val response = BdpAppSettingsServiceImpl.requestBdpSettings(
            context,
            SettingsRequest.Builder().apply {
                setQueryParams(queryParams)
                setAppId(AoEnv.getHostAid())
                setAppName(AoEnv.getAppName())
                setVersionCode(AoEnv.getHostVersionCode().toString())
                setDevicePlatform(AoEnv.getDevicePlatfom())
                setDeviceType(Build.MODEL)
                setDeviceBrand(Build.BRAND)
                setDeviceId(AoEnv.getDeviceId())
                setOsVersion(AoEnv.getOSVersion())
                setOsApi(Build.VERSION.SDK_INT)
                setChannel(AoEnv.getChannel())
                setInstallId(AoEnv.getInstallId())
                setUpdateVersionCode(AoEnv.getHostUpdateVersionCode().toString())
                setAoVersionString(getSDKVersionNameForSettings())
                setAoVersionCode(getSDKVersionCodeForSettings())
                setVersionName(AoEnv.getHostVersionName())
            }.build()
        )

        // Reported before the status check, so non-200 responses are recorded too.
        reportEventAboutSettingsRequestResult(startTime, response, from)

        // Any status other than 200 is treated as failure and returns null, which the caller then
        // counts.
        if (response.code != 200) {
            return null
        }

        return generateSettingModel(
            model,
            response
        )
    }

    fun updateSettings(
        queryParams: Map<String, String>,
        force: Boolean,
        from: String,
    ) {
        AoPool.executeIO {
            // Loaded and checked before the lock, so two concurrent callers may both pass; the
            // isUpdating gate below lets only the first proceed.
            val model = mSettingDao.loadSettingsModel()

            if (!isNeedRequestSettings(
                    force,
                    model
                )
            ) {
                AoLogger.i(TAG, "cannot update ${model.lastUpdateTime}", from)
                return@executeIO
            }

            // Locks this updater so the check-and-set of isUpdating is atomic and overlapping
            // calls do not issue duplicate requests.
            synchronized(this@BdpMainSettingsUpdater) {
                if (isUpdating) {
                    AoLogger.i(TAG, "is updating, ignore", from)
                    return@executeIO
                }
                isUpdating = true
            }

            AoLogger.i(TAG, "start update", from)

            try {
                val newModel = requestSettingsModel(
                    mContext,
                    model,
                    queryParams,
                    from
                )
                if (newModel != null) {
                    mContinuousFailCount = 0
                    // The count resets even if saving fails; a failed save still broadcasts
                    // success and is reported separately below.
                    val saveResult = mSettingDao.saveSettingsModel(newModel)
                    AoLogger.i(TAG, "saveResult: $saveResult")

                    // Mocks apply only to the broadcast copy; newModel as saved stays unmocked.
                    val notifyModel = if (mMockSettings.isNotEmpty()) {
                        mockSettingsModel(
                            newModel,
                            mMockSettings
                        )
                    } else newModel

                    notifySettingsUpdated("success", notifyModel)
                    if (!saveResult) {
                        SettingsEventHelper.monitorWriteFailed(
                            aoAppId = mBdpAppId,
                            from = from,
                            reason = "save failed"
                        )
                    }
                } else {
                    mContinuousFailCount++
                    notifySettingsUpdated("request_failed", null)
                }
            } catch (e: Exception) {
                // Any exception, whether from the request, the save or the monitor call, counts as
                // a failure and is reported through the write-failure monitor with its stack
                // trace.
                AoLogger.e(TAG, "updateSettings", e)
                mContinuousFailCount++
                notifySettingsUpdated("update_failed", null)
                SettingsEventHelper.monitorWriteFailed(
                    aoAppId = mBdpAppId,
                    from = from,
                    reason = Log.getStackTraceString(e)
                )
            } finally {
                // Runs on every path past the gate, so the next backoff time follows the updated
                // count; clearing isUpdating here keeps an exception from blocking later updates.
                mNextRequestTime = generateNextRequestTime(mContinuousFailCount)
                isUpdating = false
            }
        }
    }

    fun mockSettings(key: String, value: JSONObject?) {
        AoPool.executeIO {
            // A null value removes that key's mock; otherwise it adds or replaces it.
            if (value == null) {
                mMockSettings.remove(key)
            } else {
                mMockSettings[key] = value
            }

            // No mock broadcast is sent while an update runs; that update's success broadcast
            // merges whatever mocks exist when it is built.
            if (isUpdating) {
                return@executeIO
            }

            // The stored model never contains mocks, so the overlay is rebuilt from all current
            // mocks each time.
            val model = mSettingDao.loadSettingsModel()
            val mockedModel = mockSettingsModel(
                model,
                mMockSettings
            )
            notifySettingsUpdated("mock_success", mockedModel)
        }
    }

    fun clearMockSettings() {
        AoPool.executeIO {
            mMockSettings.clear()
            if (isUpdating) {
                return@executeIO
            }

            val model = mSettingDao.loadSettingsModel()
            // With the map now empty this returns the stored model unchanged, so receivers get the
            // real settings.
            val mockedModel = mockSettingsModel(
                model,
                mMockSettings
            )
            notifySettingsUpdated("clear_mock_success", mockedModel)
        }
    }
}
