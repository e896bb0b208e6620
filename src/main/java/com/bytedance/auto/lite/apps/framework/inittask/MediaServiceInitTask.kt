/*
 * Connects a MediaBrowserCompat client to the media session service in this app's own package,
 * which starts that service. The browser is built lazily the first time run() uses it. Its
 * connection callbacks only log: success at debug level, failure or suspension at error level.
 */
package com.bytedance.auto.lite.apps.framework.inittask

import android.app.Application
import android.content.ComponentName
import android.support.v4.media.MediaBrowserCompat
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.app.InitTask
import kotlin.coroutines.CoroutineContext

class MediaServiceInitTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {

    companion object {
        private const val TASK_NAME = "MediaServiceInitTask"
        private const val SERVICE_NAME = "com.bytedance.mediaservice.MediaSessionService"
    }

    private val mediaBrowser: MediaBrowserCompat by lazy {
        // The component is the app's own package name combined with the fixed service class name.
        // No root hints are passed.
        MediaBrowserCompat(
            application.applicationContext,
            ComponentName(CubeContext.getApplication().packageName, SERVICE_NAME),
            object : MediaBrowserCompat.ConnectionCallback() {
                override fun onConnected() {
                    CubeLogger.d(TASK_NAME, "onConnected()")
                }

                override fun onConnectionFailed() {
                    CubeLogger.e(TASK_NAME, "onConnectionFailed()")
                }

                override fun onConnectionSuspended() {
                    CubeLogger.e(TASK_NAME, "onConnectionSuspended()")
                }
            },
            null
        )
    }

    override fun uniqueName(): String {
        return TASK_NAME
    }

    private fun startMediaService() {
        CubeLogger.i("InitTask", "start MediaSessionService. ${Thread.currentThread().name}")
        // connect() is asynchronous, so the end log below shows only that the request was sent.
        // The outcome arrives later in the callbacks above. MediaBrowserCompat accepts connect()
        // only while disconnected, so a second run() on the same instance while connected or
        // connecting throws.
        mediaBrowser.connect()
        CubeLogger.i("InitTask", "end MediaSessionService")
    }

    override fun run() {
        startMediaService()
    }
}
