/*
 * Mutable holder of two prepare timestamps starting at 0 and two prepare costs starting at -1.
 */
package com.ss.android.ugc.aweme.player.sdk.api

class PrepareTimeInfo {
    var psPrepareTimestamp = 0L
    var spPrepareTimestamp = 0L
    var ttpPrepareCost = -1
    var spiPrepareCost = -1
}
