/*
 * Runs an endless worker loop that takes batches of preload models from a shared producer-consumer
 * queue and passes them to the subclass's onProceed. Each round is stretched to at least
 * consumeQueueDataMinSpanTime, and an InterruptedException ends the loop and with it the thread.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.consumer

import android.os.SystemClock

import com.bytedance.awemeopen.domain.feed.preload.framework.IPreloadModel
import com.bytedance.awemeopen.domain.feed.preload.framework.printPreloadLog
import com.bytedance.awemeopen.domain.feed.preload.framework.queue.IProducerConsumerQueue
import com.bytedance.awemeopen.domain.feed.preload.framework.settings.AosPreloadSettings

internal abstract class AosBaseConsumerThread<PRELOAD_MODEL : IPreloadModel<PRELOAD_MODEL>>(
    protected val producerConsumerQueue: IProducerConsumerQueue<PRELOAD_MODEL>
) :
    Thread(
        "$threadName-${count}"
    ) {

    companion object {
        /**
         * The name is built from this before the init block increments it, so the first thread
         * gets suffix 0.
         */
        private var count = 0
        private const val threadName = "aos-preload-model-consumer-thread"
    }

    init {
        count++
    }

    private fun proceed() {
        onProceed(input = producerConsumerQueue.take(AosPreloadSettings.onceMaxConsumeCount))
    }

    abstract fun onProceed(input: List<PRELOAD_MODEL>)

    override fun run() {
        super.run()
        printPreloadLog("$name start process queue data")
        while (true) {
            try {
                val startTime = SystemClock.elapsedRealtime()
                proceed()
                val interval = SystemClock.elapsedRealtime() - startTime
                if (interval < AosPreloadSettings.consumeQueueDataMinSpanTime) {
                    // If a round took 30 ms and the minimum span is 100 ms, the thread sleeps the
                    // remaining 70 ms.
                    sleep(AosPreloadSettings.consumeQueueDataMinSpanTime - interval)
                }
            } catch (interruptedException: InterruptedException) {
                printPreloadLog("$name been interrupted")
                break
            }
        }
    }

}
