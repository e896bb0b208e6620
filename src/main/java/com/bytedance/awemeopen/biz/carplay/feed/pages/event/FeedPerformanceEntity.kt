/*
 * Measures first-frame latency: reset stamps the start time, and processFirstFrameCost stores the
 * milliseconds elapsed since then, tagged by firstFrameFrom.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.event

class FeedPerformanceEntity(firstFrameFrom: String, startTime: Long) {

    var firstFrameCost: Long = 0L

    var firstFrameFrom = ""

    var startTime: Long = 0L

    init {
        this.firstFrameFrom = firstFrameFrom
        this.startTime = startTime
    }

    fun processFirstFrameCost() {
        firstFrameCost = System.currentTimeMillis() - startTime
    }

    fun reset() {
        startTime = System.currentTimeMillis()
    }
}
