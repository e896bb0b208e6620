/*
 * Turns device activation into something triggered by audio playback. run() only registers a
 * playback callback with the global audio player. Each time media data is prepared, the callback
 * checks whether activation is still needed. If it is, the callback runs a device activation task
 * right away. If it is not, the callback removes itself, so this check stops.
 */
package com.bytedance.auto.lite.apps.framework.inittask

import android.app.Application
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.app.InitTask
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import kotlin.coroutines.CoroutineContext

class ActivateByAudioPlayTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {
    companion object {
        const val TASK_NAME = "ActivateByAudioPlayTask"
    }

    override fun uniqueName(): String {
        return TASK_NAME
    }

    private val needActivate: Boolean
        get() = DeviceActivateTask.needActivate()

    /**
     * Lazy, so register and unregister both use this one instance, which lets the unregister call
     * find it. The callback stays registered while activation is needed, so every prepared media
     * item runs activation again until needActivate turns false.
     */
    private val playCallback: IPlayCallback by lazy {
        object : IPlayCallback {
            override fun onMediaDataPrepared(
                media: FeedItemModel,
                firstPlay: Boolean,
            ) {
                if (needActivate) {
                    CubeLogger.d(
                        "InitTask",
                        "$TASK_NAME, onMediaDataPrepared, needActivate"
                    )
                    // The activation task runs synchronously on whichever thread delivers the
                    // playback callback.
                    DeviceActivateTask(application, coroutineContext).run()
                } else {
                    CubeLogger.d(
                        "InitTask",
                        "$TASK_NAME, onMediaDataPrepared, no needActivate"
                    )
                    GlobalAudio.obtainAudioPlay().unregisterCallback(playCallback)
                }
            }
        }
    }

    override fun run() {
        CubeLogger.d("InitTask", "$TASK_NAME start")
        GlobalAudio.obtainAudioPlay().registerCallback(playCallback)
        CubeLogger.d("InitTask", "$TASK_NAME end")
    }
}
