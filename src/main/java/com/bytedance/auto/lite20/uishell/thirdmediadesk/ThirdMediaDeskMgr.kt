/*
 * Fetches a playback schema from a remote settings call and passes it to an audio service in this
 * app's own package. playByThirdMediaDesk starts a coroutine on the main dispatcher and fetches
 * the schema on the IO dispatcher. It then adds report scene info to the schema when given and
 * starts the service with the schema as an intent extra. A failed fetch or an absent schema is
 * logged and no service is started.
 */
package com.bytedance.auto.lite20.uishell.thirdmediadesk

import android.content.ComponentName
import android.content.Intent

import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite20.uishell.report.ReportSceneInfo
import com.bytedance.auto.lite20.uishell.report.appendToSchemaString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

object ThirdMediaDeskMgr {
    private const val TAG = "ThirdMediaDeskMgr"
    private const val SERVICE_NAME = "com.bytedance.mediaservice.audio.AudioContentPlayService"
    private const val ACTION_PLAY = "com.bytedance.byteautoservice.service.play"
    private const val KEY_PLAY_URI = "uri"

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later play requests
     * still run.
     */
    private val coroutineScope by lazy {
        CoroutineScope(SupervisorJob())
    }
    private val service: SettingsApi = ApiServiceManager.getContentApiService(
        SettingsApi::class.java,
        "https://api-vehicle.example"
    )

    /**
     * Any throwable from the request or await is logged and turned into null, and a null at any
     * step of the response chain also gives null.
     */
    private suspend fun fetchThirdMediaDeskPlaySchema(): String? = try {
        CubeLogger.d(TAG, "fetchThirdMediaDeskPlaySchema() start")

        val response = withContext(Dispatchers.IO) {
            val result = service.fetchSettings(mapOf("name" to "third_media_desk")).await()
            CubeLogger.d(TAG, "fetchThirdMediaDeskPlaySchema() response: $result")
            result
        }
        response?.data?.audio?.playSchema

    } catch (e: Throwable) {
        CubeLogger.e(TAG, "fetchThirdMediaDeskPlaySchema() error: $e")
        null
    }

    private val pkgName: String
        get() = CubeContext.getApplication().packageName

    private fun playBySchema(schema: String?) {
        CubeLogger.d(TAG, "playByUri(), uri: $schema")
        if (schema != null) {
            // 起服务代理播放
            val intent = Intent().apply {
                // The explicit component names a service inside this application's own package.
                setComponent(ComponentName(pkgName, SERVICE_NAME))
                setAction(ACTION_PLAY)
                putExtra(KEY_PLAY_URI, schema)
            }
            CubeContext.getApplication().startService(intent)
        }
    }

    fun playByThirdMediaDesk(reportInfo: ReportSceneInfo? = null) {
        CubeLogger.d(TAG, "playByThirdMediaDesk()")
        coroutineScope.launch(Dispatchers.Main) {
            // A null schema skips appending, and a null reportInfo leaves the schema unchanged.
            val newSchema = fetchThirdMediaDeskPlaySchema()?.let { schema ->
                reportInfo?.let { it.appendToSchemaString(schema) } ?: schema
            }
            playBySchema(newSchema)
        }
    }
}
