/*
 * Default INetworkSpeedManager that measures nothing: speed samples and recalculation requests are
 * ignored, and the average speed is reported as -1.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.video.preload.api.INetworkSpeedManager

object DefNetworkSpeedManager : INetworkSpeedManager {
    override fun monitorVideoSpeed(speed: Double, lengthSeconds: Double, downloadTimeMs: Long) {
    }

    override fun getAverageSpeedInKBps(): Int {
        return -1
    }

    override fun calculateSpeed() {
    }

    override fun notifySpeedChange() {
    }

    override fun setSpeedQueueSize(size: Int) {
        queueSize = size
    }

    override fun setDEFAULT_QUEUE_CAPACITY(size: Int) {
        queueSize = size
    }

    override fun getDEFAULT_QUEUE_CAPACITY(): Int {
        return queueSize
    }

    override fun setRealSpeedManager() {

    }

    /**
     * The only state kept, starting at 10; both queue-size setters write it and
     * getDEFAULT_QUEUE_CAPACITY reads it.
     */
    var queueSize = 10
}
