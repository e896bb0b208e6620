/*
 * Factory functions that create Task objects, one for each name constant. Each constant must match
 * a branch in Task.enable, or its task is never held back. The JvmName annotation lets Java
 * callers reach these as TaskKt.
 */
@file:JvmName("TaskKt")

package com.ss.android.ugc.playerkit.coldboot.tasks

/**
 * This string value is what Task.enable compares against.
 */
const val TASK_VIDEO_PLUGIN_INIT = "TASK_VIDEO_PLUGIN_INIT"
fun createVideoPluginTask(runnable: Runnable) = Task.create(TASK_VIDEO_PLUGIN_INIT, runnable)

const val TASK_BRIGHTNESS_MONITOR_INIT = "TASK_BRIGHTNESS_MONITOR_INIT"
fun createBrightnessMonitorTask(runnable: Runnable) =
    Task.create(TASK_BRIGHTNESS_MONITOR_INIT, runnable)

const val TASK_PRELOAD_MANAGER_SERVICE_INIT = "TASK_PRELOAD_MANAGER_SERVICE_INIT"
fun createPreloadManagerServiceInitTask(runnable: Runnable) =
    Task.create(TASK_PRELOAD_MANAGER_SERVICE_INIT, runnable)

const val TASK_PRELOAD_MANAGER_SERVICE_IMPL_INIT =
    "TASK_PRELOAD_MANAGER_SERVICE_IMPL_INIT"

fun createPreloadManagerServiceImplInitTask(runnable: Runnable) =
    Task.create(TASK_PRELOAD_MANAGER_SERVICE_IMPL_INIT, runnable)

const val TASK_BMF_PLUGIN_INIT = "TASK_BMF_PLUGIN_INIT"
fun createBMFPluginTask(runnable: Runnable) = Task.create(TASK_BMF_PLUGIN_INIT, runnable)
