/*
 * Callback that takes a source id plus optional extra text, which defaults to empty.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player

interface DetectStoppedCallback {
    fun onDetectedStopped(sourceId: String, extra: String = "")
}
