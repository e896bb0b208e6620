/*
 * Holds cold-boot work back until boot is marked finished, then runs it away from the main thread.
 * tryDelay either queues a task's runnable in delayTasks or runs it at once. Assigning
 * coldBootFinished calls startBootFinishTasks, which posts to the main looper; from there a new
 * thread is started that drains the queue. Each degrade check is true only while its setting is on
 * and boot is unfinished.
 */
package com.ss.android.ugc.playerkit.coldboot

import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.playerkit.coldboot.tasks.Task
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter

object Cbof {
    @Volatile
    private var taskExecuted = false
    /**
     * Runnables queued by tryDelay; every read and write of this list is synchronized on the list
     * itself.
     */
    private val delayTasks = ArrayList<Runnable>()

    /**
     * Any assignment, true or false, triggers startBootFinishTasks; only the first one schedules
     * the drain.
     */
    var coldBootFinished = false
        set(value) {
            field = value
            startBootFinishTasks()
        }
    private val mainThreadHandler by lazy { Handler(Looper.getMainLooper()) }
    val bootFinishTask: Runnable = BootFinishTask

    /**
     * For example, with the MDL switch on this is true before boot finishes and false afterwards;
     * with the switch off it is always false.
     */
    fun shouldMDLDegrade(): Boolean {
        if (!PlayerSettingCenter.COLD_BOOT_MDL_RUNNABLE_DEGRADE) {
            return false
        }
        return !coldBootFinished
    }

    fun shouldEffectDegrade(): Boolean {
        if (!PlayerSettingCenter.COLD_BOOT_VIDEO_EFFECT_DEGRADE) {
            return false
        }
        return !coldBootFinished
    }

    fun shouldVolumeBalanceDegrade(): Boolean {
        if (!PlayerSettingCenter.COLD_BOOT_VIDEO_VOLUME_BALANCE_DEGRADE) {
            return false
        }
        return !coldBootFinished
    }

    fun shouldPlayerLockDegrade(): Boolean {
        if (!PlayerSettingCenter.COLD_BOOT_VIDEO_PLAYER_LOCK_DEGRADE) {
            return false
        }
        return !coldBootFinished
    }

    fun shouldFileIODegrade(): Boolean {
        if (!PlayerSettingCenter.COLD_BOOT_VIDEO_FILE_IO_OPT_DEGRADE) {
            return false
        }
        return !coldBootFinished
    }

    fun shouldFeedPrerenderDegrade(): Boolean {
        if (!PlayerSettingCenter.COLD_BOOT_VIDEO_FEED_PRERENDER_DEGRADE) {
            return false
        }
        return !coldBootFinished
    }

    // Runs the task now, or holds it back until cold boot finishes when its degrade switch is on.
    fun tryDelay(task: Task) {
        // add is reached only when boot is unfinished and the task is enabled, and it returns
        // true, so held means the runnable was queued.
        val held = synchronized(delayTasks) {
            !coldBootFinished && task.enable() && delayTasks.add(task.task())
        }
        if (!held) {
            task.task().run()
        }
    }

    /**
     * A later call that sees taskExecuted already set returns early.
     */
    fun startBootFinishTasks() {
        if (taskExecuted) {
            return
        }
        taskExecuted = true
        mainThreadHandler.post(StartBootFinishTasks)
    }

    private fun startBootFinishTasksInternal() {
        // Held tasks run on a new thread named cbof-thread, not on the main thread.
        Thread(bootFinishTask, "cbof-thread").start()
    }

    private object StartBootFinishTasks : Runnable {
        override fun run() {
            startBootFinishTasksInternal()
        }
    }

    private object BootFinishTask : Runnable {
        override fun run() {
            // The held tasks are taken out and the list is emptied together, so each runs once.
            val tasks = synchronized(delayTasks) {
                ArrayList(delayTasks).also { delayTasks.clear() }
            }
            tasks.forEach {
                it.run()
            }
        }
    }

    var firstNetworkChanged = true
}
