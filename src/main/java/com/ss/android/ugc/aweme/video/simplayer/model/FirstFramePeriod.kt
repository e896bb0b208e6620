/*
 * Mutable holder for seven Long first-frame timing values, each starting at -1 until a caller sets
 * it.
 */
package com.ss.android.ugc.aweme.video.simplayer.model

class FirstFramePeriod {
    var tcpConnect = -1L
    var httpResponse = -1L

    var formatOpenInputTime = -1L

    var receiveFirstFrameTime = -1L

    var decodeFirstVideoFrameTime = -1L

    var renderFirstVideoFrameTime = -1L

    var preparedTime = -1L

}
