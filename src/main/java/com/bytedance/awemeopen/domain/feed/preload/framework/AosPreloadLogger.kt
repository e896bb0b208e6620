/*
 * Sends preload messages to AoLogger under the AosPreload tag, gated by a file-level constant that
 * is set to true.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework

import com.bytedance.awemeopen.infra.base.log.AoLogger

private const val printPreloadLog = true

fun printPreloadLog(parameters: String) {
    if (printPreloadLog) {
        AoLogger.i("AosPreload", parameters)
    }
}
