/*
 * Starts and tracks the TTVideoEngine data loader as a process-wide singleton. init creates the
 * cache directory, sets the cache location and size, installs a listener and then starts the
 * loader, reporting any startup exception to CubeNpth instead of throwing. hasInit asks the engine
 * whether the loader is running and remembers a positive answer.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import android.content.Context

import com.bytedance.auto.lite.base.AppConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.DataLoaderListener
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.utils.DataLoaderCDNLog

import java.io.File

import org.json.JSONObject

object MediaLoaderHelper {

    /**
     * Latches to true after the first positive check and is never reset; init itself does not set
     * it.
     */
    private var pInit = false

    fun hasInit(): Boolean {
        if (pInit) return true
        // Only reached while no positive result has been seen, so while the loader is not running
        // it is queried and logged again on every call.
        val result = TTVideoEngine.dataLoaderIsRunning()
        CubeLogger.d(
            "Player_Audio",
            "hasInit result $result"
        )
        if (result) {
            pInit = true
        }
        return result
    }

    fun init(context: Context) {
        val dir = File(AppConfig.CACHE_DIR)
        // mkdir creates only the last path segment and its result is not checked; the path is
        // passed to the engine whether or not creation succeeded.
        if (!dir.exists()) {
            dir.mkdir()
        }
        // key 0: cache directory, key 1: maximum cache size
        TTVideoEngine.setStringValue(0, dir.path)
        // Evaluates to 104,857,600 bytes, that is 100 MiB.
        TTVideoEngine.setIntValue(1, 100 * 1024 * 1024)

        TTVideoEngine.setDataLoaderListener(object : DataLoaderListener {
            // Returns true for every library name; the remaining callbacks return null or ignore
            // their arguments.
            override fun loadLibrary(name: String): Boolean {
                return true
            }

            override fun apiStringForFetchVideoModel(
                map: MutableMap<String, String>?,
                key: String?,
                resolution: Resolution?
            ): String? {
                // no-op
                return null
            }

            override fun authStringForFetchVideoModel(key: String?, resolution: Resolution?): String? {
                // no-op
                return null
            }

            override fun onNotifyCDNLog(log: JSONObject?) {
                // no-op
            }

            override fun onNotifyCDNLog(log: DataLoaderCDNLog?) {
                // no-op
            }

            override fun getCheckSumInfo(key: String?): String? {
                // no-op
                return null
            }

            override fun dataLoaderError(key: String?, code: Int, error: com.ss.ttvideoengine.utils.Error?) {
                // no-op
            }

            override fun onTaskProgress(info: DataLoaderHelper.DataLoaderTaskProgressInfo?) {
                // no-op
            }

            override fun onNotify(what: Int, code: Long, param: Long, info: String?) {
                // no-op
            }

            override fun getCustomHttpHeaders(url: String?): HashMap<String, String>? {
                // no-op
                return null
            }

            override fun onLoadProgress(progress: DataLoaderHelper.DataLoaderTaskLoadProgress?) {
                // no-op
            }

            override fun onLogInfo(what: Int, tag: String?, log: JSONObject?) {
                // no-op
            }

            override fun onLogInfoToMonitor(what: Int, tag: String?, log: JSONObject?) {
                // no-op
            }

        })

        try {
            // The application context is passed so the singleton does not keep a shorter-lived
            // context such as an Activity.
            TTVideoEngine.startDataLoader(context.applicationContext)
        } catch (e: Exception) {
            // Any startup exception is reported with priority p2, printed and then swallowed, so
            // callers can learn whether the loader runs only through hasInit.
            CubeNpth.reportCustomException(
                ExceptionPriority.p2, ExceptionBusinessType.Base,
                "MediaLoaderHelper",
                "TTVideoEngine startDataLoader exception",
                e
            )
            e.printStackTrace()
        }
    }
}
