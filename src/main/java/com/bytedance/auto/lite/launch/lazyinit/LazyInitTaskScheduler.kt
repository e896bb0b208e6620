/*
 * Runs lazy initialization tasks either inline or as coroutines on the main or default dispatcher,
 * depending on each task's mainThread flag and the current thread. blocking first walks a task's
 * dependencies through LazyInitTaskManager.findTask, recursing depth-first, waits for their jobs,
 * then hands the task to execute. submit wraps blocking in a new coroutine and joins whatever job
 * it returns. Each initProcedure run is timed and logged.
 */
package com.bytedance.auto.lite.launch.lazyinit

import android.os.Looper
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.system.measureTimeMillis

class LazyInitTaskScheduler {

    companion object {
        const val TAG = "LazyInitTaskScheduler"
    }

    internal fun execute(task: LazyInitTask): Job? {
        CubeLogger.d(TAG, "execute start task  ${task.name}")
        // The task runs synchronously only when it wants the main thread and the caller is already
        // on it; the null result tells callers the work is finished.
        return if (mainThread() && task.mainThread) {
            initInternal(task)
            null
        } else {
            // A new CoroutineScope per call gives the returned Job no parent, so it is not
            // cancelled with any caller.
            CoroutineScope(
                if (task.mainThread) {
                    Dispatchers.Main
                } else {
                    Dispatchers.Default
                }
            ).launch {
                initInternal(task)
            }
        }.also {
            CubeLogger.d(TAG, "execute done task ${task.name}  with job $it")
        }
    }

    private fun initInternal(task: LazyInitTask) {
        CubeLogger.d(
            TAG,
            "initInternal ###  task ${task.name}  with done?  ${task.done()}"
        )
        val cost = measureTimeMillis {
            task.initProcedure()
        }
        CubeLogger.d(
            TAG,
            "initInternal end synchronized measured time -------------${task.name}- >>> $cost"
        )
    }

    internal suspend fun joins(jobs: List<Job>) {
        jobs.forEach {
            it.join()
        }
    }

    private fun mainThread(): Boolean {
        return Looper.getMainLooper().isCurrentThread
    }

    fun blocking(task: LazyInitTask): Job? {
        CubeLogger.d(TAG, "blocking task : ${task.name}")
        // Runs all dependencies first, waits for their jobs, then executes the task itself
        val job = runBlocking {
            val jobs = ArrayList<Job>()
            task.dependency.forEach {
                val dep = LazyInitTaskManager.findTask(it)
                CubeLogger.d(TAG,
                    "task ${task.name} has dependency ---- $it dep is mainthread : ${dep.mainThread}"
                )
                // Nothing here skips a dependency that has already run, so one reached twice runs
                // twice.
                val depJob = blocking(dep)
                depJob?.also {
                    jobs.add(it)
                }
            }
            CubeLogger.d(TAG, "check joins job : ${jobs.size}")
            joins(jobs)
            execute(task)
        }
        return job as Job?
    }

    fun submit(task: LazyInitTask): Job {
        val dispatchers: CoroutineDispatcher = if (task.mainThread) {
            Dispatchers.Main
        } else {
            Dispatchers.Default
        }
        CubeLogger.d(TAG, "submit task ${task.name}")
        return CoroutineScope(dispatchers).launch {
            CubeLogger.d(TAG, "start task prepared ${task.name}")
            // A null result means the task already ran inline, so there is nothing to join.
            blocking(task)?.also {
                it.join()
            }
            CubeLogger.d(TAG, "start task done ${task.name}")
        }
    }

}
