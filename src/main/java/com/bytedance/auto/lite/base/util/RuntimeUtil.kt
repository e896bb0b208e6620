/*
 * Runs a command and returns its standard output as text, logging both the command and the result.
 * isTTVideoEngineKernelLogOpen reads a system property through it.
 */
package com.bytedance.auto.lite.base.util

import com.bytedance.auto.lite.infra.core.log.CubeLogger

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object RuntimeUtil {
    private const val TAG = "RuntimeUtil"

    fun execRuntimeProcess(commend: String): String {
        try {
            CubeLogger.d(TAG, "exec Runtime commend [$commend]")
            Runtime.getRuntime().exec(commend).run {
                // Output is read to its end before waitFor is called. An IOException ends in an
                // empty string.
                BufferedReader(InputStreamReader(inputStream)).use { it.readText() }.apply {
                    waitFor()
                }
            }.also {
                CubeLogger.d(TAG, "exec Runtime commend [$commend] result: $it")
                return it
            }
        } catch (e: IOException) {
            CubeLogger.d(TAG, "exec Runtime commend [$commend] failure")
            e.printStackTrace()
        }
        return ""
    }

    fun isTTVideoEngineKernelLogOpen(): Boolean {
        val logStr = RuntimeUtil.execRuntimeProcess("getprop debug.ttplayer.log.enable")
        return try {
            // parseBoolean is true only for "true" in any letter case, so empty output gives
            // false.
            java.lang.Boolean.parseBoolean(logStr.replace("\n", ""))
        } catch (e: Exception) {
            false
        }
    }
}
