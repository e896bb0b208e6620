/*
 * Takes download samples through monitorVideoSpeed, runs calculateSpeed, and gives an average
 * speed in KB/s; setters size the sample queue.
 */
package com.ss.android.ugc.aweme.video.preload.api


interface INetworkSpeedManager {
    fun calculateSpeed()

    fun getAverageSpeedInKBps(): Int

    fun getDEFAULT_QUEUE_CAPACITY(): Int

    fun monitorVideoSpeed(speed: Double, lengthSeconds: Double, downloadTimeMs: Long)

    fun notifySpeedChange()

    fun setDEFAULT_QUEUE_CAPACITY(queueCapacity: Int)

    fun setRealSpeedManager()

    fun setSpeedQueueSize(size: Int)

}
