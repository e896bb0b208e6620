/*
 * Registry of lazy init tasks, kept sorted by priority with unique names, that hands them to a
 * scheduler. All tasks are submitted when onPeriod gets USER_AGREED. A task is also submitted when
 * the startup flags, built from the first activity frame and the player render, cover its own
 * flag. onInitOrAction blocks the caller until a task is done before running an action, and
 * observerTask runs a callback now or after completion.
 */
package com.bytedance.auto.lite.launch.lazyinit

import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.auto.lite.base.mvvm.SingleLiveEvent
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Manages [LazyInitTask]s and submits them to the scheduler as the startup state advances.
 */
object LazyInitTaskManager {

    private val tasks by lazy { Collections.synchronizedList(mutableListOf<LazyInitTask>()) }

    private val scheduler by lazy {
        LazyInitTaskScheduler()
    }

    const val DELAY_TIME_TO_FINAL_NOTIFY = 3000L

    private const val STARTUP_FLAG_AFTER_DRAW = 1
    private const val STARTUP_FLAG_AFTER_PLAY = 1 shl 1
    const val STARTUP_ALL_FLAG = STARTUP_FLAG_AFTER_DRAW or STARTUP_FLAG_AFTER_PLAY

    private var ignorePlayerDraw = false

    private var hasPlayerDrawProcessed = false

    private val activityDraw = SingleLiveEvent<Boolean>()
    private val playerDraw = MediatorLiveData<Boolean>()

    /**
     * Each source ORs in its bit on its first true value and is then removed, so each bit is set
     * once: activity draw gives 1, then player render gives 3.
     */
    private val startupFlag = MediatorLiveData<Int>().apply {
        addSource(activityDraw) {
            if (activityDraw.value == true) {
                this.value = (this.value as Int) or STARTUP_FLAG_AFTER_DRAW
                this.removeSource(activityDraw)
            }
        }
        addSource(playerDraw) {
            if (playerDraw.value == true) {
                this.value = (this.value as Int) or STARTUP_FLAG_AFTER_PLAY
                this.removeSource(playerDraw)
            }
        }
    }


    init {
        // Must be set before observing, since the sources cast the current value to Int and would
        // fail on null.
        startupFlag.value = 0
        startupFlag.observe(ProcessLifecycleOwner.get()) { flag ->
            CubeLogger.d(
                "LazyInitTaskScheduler",
                "startupFlag onObserve value -------------->>>>  $flag  -- ignore $ignorePlayerDraw"
            )
            flag?.apply {
                if (flag > 0) {
                    tasks.forEach {
                        // A task flag of 0 is never submitted here. For a task flag of 3 and a
                        // current flag of 1: normally 3 and 1 = 1, not 3, so the task waits. With
                        // ignorePlayerDraw, (1 or 2) = 3 equals (3 or 2) = 3, so the task is
                        // submitted.
                        if (if (!ignorePlayerDraw) {
                                it.startupFlag != 0 && (it.startupFlag and flag == it.startupFlag) && !it.done()
                            } else {
                                it.startupFlag != 0
                                        && ((it.startupFlag and flag) or STARTUP_FLAG_AFTER_PLAY) == (it.startupFlag or STARTUP_FLAG_AFTER_PLAY)
                                        && !it.done()
                            }
                        ) {
                            scheduler.submit(it)
                        }
                    }
                }
            }
        }
    }

    fun onPlayerRenderOrError() {
        // postValue delivers later on the main thread, but hasPlayerDrawProcessed flips at once,
        // so the delayed fallback in onFirstFrameDraw won't fire again.
        playerDraw.postValue(true)
        hasPlayerDrawProcessed = true
    }

    fun onInitOrAction(name: String, block: () -> Unit) {
        val main = mainThread()
        val lazyInitTask = findTask(name)
        CubeLogger.d(
            "LazyInitTaskScheduler",
            "onInitOrAction : $name main : $main  done ?  : ${lazyInitTask.done()}"
        )

        if (!lazyInitTask.done()) {
            // This blocks the calling thread, the main thread included, until the task's job
            // finishes; nothing is joined if blocking returns null.
            runBlocking {
                scheduler.blocking(lazyInitTask)?.join()
            }
        }
        block()
    }

    fun isStartMainActivity() = !ignorePlayerDraw && !hasPlayerDrawProcessed

    fun findTask(name: String): LazyInitTask {
        // Throws NoSuchElementException for an unknown name, which also affects onInitOrAction,
        // observerTask and unObserverTask.
        return tasks.first { it.name == name }
    }

    fun mainThread() = Looper.getMainLooper().isCurrentThread

    fun onPeriod(period: LazyInitPeriod) {
        CubeLogger.d("LazyInitTaskScheduler", "onPeriod $period")
        // Only USER_AGREED submits, and it submits every task regardless of its flag or done
        // state.
        tasks.stream().forEach { task ->
            when (period) {
                LazyInitPeriod.USER_AGREED -> {
                    scheduler.submit(task)
                }
                else -> {}
            }
        }
    }

    // Runs the block now if the task is done, otherwise registers it as an observer
    fun observerTask(name: String, blockName: String, block: () -> Unit) {
        val lazyInitTask = findTask(name)
        if (lazyInitTask.done()) {
            block.invoke()
        } else {
            lazyInitTask.addObserver(blockName, block)
        }
    }

    fun unObserverTask(name: String, blockName: String) {
        val lazyInitTask = findTask(name)
        if (!lazyInitTask.done()) {
            lazyInitTask.removeObserver(blockName)
        }
    }

    fun addTask(task: LazyInitTask) {
        if (!tasks.any { it.name == task.name }) {
            tasks.add(task)
        }
        // Resorts by compareTo on every call, even when a duplicate name was rejected.
        tasks.sort()
    }

    fun onFirstFrameDraw(hasPlay: Boolean) {
        if (!hasPlay) {
            ignorePlayerDraw = true
        }
        activityDraw.postValue(true)
        // After 3000 ms, if the player never reported and wasn't ignored, the render is treated as
        // having happened, so the AFTER_PLAY bit still gets set.
        CoroutineScope(Dispatchers.Main).launch {
            delay(DELAY_TIME_TO_FINAL_NOTIFY)
            if (isStartMainActivity()) {
                onPlayerRenderOrError()
            }
        }
    }
}
