/*
 * Wraps a named runnable. The name picks the setting switch that decides whether Cbof may hold the
 * task back, and the wrapper returned by task() reports completion to SimRadar after running.
 */
package com.ss.android.ugc.playerkit.coldboot.tasks

import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.radar.SimRadar

class Task private constructor(private val name: String, private val runnable: Runnable) {

    /**
     * Any name not matched here gives false, so tryDelay runs such a task at once.
     */
    fun enable(): Boolean {
        return when (name) {
            TASK_VIDEO_PLUGIN_INIT -> PlayerSettingCenter.COLD_BOOT_VIDEO_PLUGIN_DEGRADE
            TASK_BMF_PLUGIN_INIT -> PlayerSettingCenter.COLD_BOOT_BMF_PLUGIN_DEGRADE
            TASK_BRIGHTNESS_MONITOR_INIT -> PlayerSettingCenter.COLD_BOOT_VIDEO_BRIGHTNESS_MODULE_DEGRADE
            TASK_PRELOAD_MANAGER_SERVICE_IMPL_INIT -> PlayerSettingCenter.COLD_BOOT_MDL_RUNNABLE_DEGRADE
            TASK_PRELOAD_MANAGER_SERVICE_INIT -> PlayerSettingCenter.COLD_BOOT_PRELOAD_MANAGER_DEGRADE
            else -> false
        }
    }

    fun onFinished() {
        SimRadar.keyScan("CBOF", "[$name] executed")
    }

    /**
     * Each call builds a new wrapper; onFinished is skipped if the runnable throws.
     */
    fun task(): Runnable {
        return Runnable {
            runnable.run()
            onFinished()
        }
    }

    companion object {
        fun create(name: String, runnable: Runnable): Task {
            return Task(name, runnable)
        }
    }
}
