/*
 * Polls live status on the main looper: a self-repeating handler message asks the subclass for
 * request items and passes any non-empty list to ILiveStatusService. scheduleDetectLiveStatus
 * starts or restarts the cycle, and unscheduleDetectLiveStatus stops it; both first remove pending
 * messages, so repeated scheduling does not stack cycles.
 */
package com.bytedance.awemeopen.appservice.helper

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.live.DetectLiveStatusRequestItem
import com.bytedance.awemeopen.common.service.livehead.ILiveStatusService
import com.bytedance.awemeopen.infra.base.settings.AoSettings

abstract class LiveStatusDetectScheduleHelper {
    /**
     * The setting is read in seconds and turned into milliseconds, e.g. the 300-second default
     * gives 300000 ms.
     */
    private val scheduleDetectInterval = (AoSettings.getSettings("ao_live_config")
        ?.optLong("feed_live_check_interval", DEFAULT_SCHEDULE_DETECT_INTERVAL) ?: DEFAULT_SCHEDULE_DETECT_INTERVAL) * 1000

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SCHEDULE_DETECT -> {
                    detectLiveStatus()
                    // Re-posting after every run keeps the cycle going until it is unscheduled.
                    sendEmptyMessageDelayed(MSG_SCHEDULE_DETECT, scheduleDetectInterval)
                }
            }
        }
    }

    abstract fun onBuildDetectRequestItemList(): List<DetectLiveStatusRequestItem>

    private fun detectLiveStatus() {
        val list = onBuildDetectRequestItemList()
        // An empty list skips the service call, but the cycle still continues.
        if (list.isNotEmpty()) {
            AoServiceManager.get(ILiveStatusService::class.java).detectLiveStatusAsync(list)
        }
    }

    fun scheduleDetectLiveStatus(immediately: Boolean) {
        handler.removeMessages(MSG_SCHEDULE_DETECT)
        if (immediately) {
            handler.sendEmptyMessage(MSG_SCHEDULE_DETECT)
        } else {
            handler.sendEmptyMessageDelayed(MSG_SCHEDULE_DETECT, scheduleDetectInterval)
        }
    }

    fun unscheduleDetectLiveStatus() {
        handler.removeMessages(MSG_SCHEDULE_DETECT)
    }

    companion object {
        private const val MSG_SCHEDULE_DETECT = 1
        private const val DEFAULT_SCHEDULE_DETECT_INTERVAL = 300L /* in seconds */
    }
}
