/*
 * Runs app startup initialization tasks as a dependency graph of coroutines. Tasks are registered
 * in taskMap by unique name, either at construction or through addBusinessTask, and a later task
 * with the same name replaces the earlier one. startUp then blocks the main thread while launchJob
 * walks each task's dependencies depth-first, storing one Job per name in jobMap. Each coroutine
 * joins its dependencies' jobs before running. accessTaskSet records visited names so that a cycle
 * can be detected.
 */
package com.bytedance.auto.lite.apps.framework

import android.app.Application
import android.os.Looper

import androidx.collection.ArrayMap
import androidx.collection.ArraySet

import com.bytedance.auto.lite.apps.framework.inittask.ActivateByAudioPlayTask
import com.bytedance.auto.lite.apps.framework.inittask.AppLogInitTask
import com.bytedance.auto.lite.apps.framework.inittask.AppMonitorInitTask
import com.bytedance.auto.lite.apps.framework.inittask.CommonInitTask
import com.bytedance.auto.lite.apps.framework.inittask.DeviceActivateTask
import com.bytedance.auto.lite.apps.framework.inittask.LynxModuleInitTask
import com.bytedance.auto.lite.apps.framework.inittask.MediaServiceInitTask
import com.bytedance.auto.lite.apps.framework.inittask.NpthInitTask
import com.bytedance.auto.lite.apps.framework.inittask.SysOptInitTask
import com.bytedance.auto.lite.apps.framework.inittask.TtnetInitTask
import com.bytedance.auto.lite.init.AccountInitTask
import com.bytedance.auto.lite.init.SecureSdkInitTask
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.app.InitTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import kotlin.coroutines.EmptyCoroutineContext

class StartupTasks (private val application: Application) {

    companion object {
        const val TAG = "StartupTasks"
    }

    // key: uniqueName, map: InitTask
    private val taskMap = LinkedHashMap<String, InitTask>(16)

    // key: uniqueName, map: Job
    private val jobMap = ArrayMap<String, Job>(16)

    // store task unique name, check the graph is Circular
    private val accessTaskSet = ArraySet<String>(16)

    /**
     * Common tasks are registered at construction, so a clearTask call made after this removes
     * them as well.
     */
    init {
        addCommonTask()
    }

    /**
     * Tasks given EmptyCoroutineContext inherit the runBlocking scope in startUp, so they run on
     * the main thread, while Dispatchers.Default tasks run on background threads.
     */
    private fun addCommonTask() {
        val commonInitTask = CommonInitTask(application, Dispatchers.Default)
        taskMap[commonInitTask.uniqueName()] = commonInitTask

        val ttNetInitTask = TtnetInitTask(application, EmptyCoroutineContext)
        taskMap[ttNetInitTask.uniqueName()] = ttNetInitTask

        val appLogInitTask = AppLogInitTask(application, EmptyCoroutineContext)
        taskMap[appLogInitTask.uniqueName()] = appLogInitTask

        val sysOptInitTask = SysOptInitTask(application, Dispatchers.Default)
        taskMap[sysOptInitTask.uniqueName()] = sysOptInitTask

        val secureSdkInitTask = SecureSdkInitTask(application, Dispatchers.Default)
        taskMap[secureSdkInitTask.uniqueName()] = secureSdkInitTask

        val accountInitTask = AccountInitTask(application, Dispatchers.Default)
        taskMap[accountInitTask.uniqueName()] = accountInitTask

        val npthInitTask = NpthInitTask(application, Dispatchers.Default)
        taskMap[npthInitTask.uniqueName()] = npthInitTask

        val appMonitorInitTask = AppMonitorInitTask(application, EmptyCoroutineContext)
        taskMap[appMonitorInitTask.uniqueName()] = appMonitorInitTask

        val audioPlayTask = ActivateByAudioPlayTask(application, EmptyCoroutineContext)
        taskMap[audioPlayTask.uniqueName()] = audioPlayTask
    }

    /**
     * 将任务添加进启动 Graph
     */
    private fun launchJob(
        scope: CoroutineScope,
        name: String
    ) {
        // A task that several tasks depend on is launched only once.
        if (jobMap.containsKey(name)) {
            return
        }

        // A name that has been visited but has no job yet is still resolving its own dependencies,
        // which means there is a cycle. For example, if A needs B and B needs A, the recursion
        // reaches A again and throws.
        if (accessTaskSet.contains(name)) {
            throw IllegalStateException("There has a Circular dependence in Graph!")
        }
        // A name that is not in taskMap launches nothing.
        val task = taskMap[name] ?: return
        accessTaskSet.add(name)
        // Dependencies are launched first, so their Jobs are already in jobMap when this coroutine
        // reads them.
        task.dependencies.filter { !jobMap.containsKey(it) }.forEach {
            launchJob(scope, it)
        }

        jobMap[name] = scope.launch(task.coroutineContext) {
            // wait until every dependency has finished
            withContext(scope.coroutineContext) {
                task.dependencies.forEach {
                    jobMap[it]!!.join()
                }
            }
            CubeLogger.d(TAG, "start task $task")
            val start = System.currentTimeMillis()
            task.run()
            val end = System.currentTimeMillis()
            CubeLogger.d(TAG, "task $task cost: ${end - start}")
        }
    }

    /**
     * Lets a caller configure a task before it is registered, replacing any task that has the same
     * uniqueName.
     */
    private fun prepare(
        item: InitTask,
        block: (task: InitTask) -> Unit
    ) {
        block(item)
        taskMap[item.uniqueName()] = item
    }

    /**
     * Must be called before startUp for these tasks to be part of the graph.
     */
    fun addBusinessTask() {
        val task = LynxModuleInitTask(application, Dispatchers.Default)
        taskMap[task.uniqueName()] = task
        // 激活任务
        val deviceActiveTask = DeviceActivateTask(application, Dispatchers.Default)
        taskMap[deviceActiveTask.uniqueName()] = deviceActiveTask
        // 媒资服务
        val mediaServiceInitTask = MediaServiceInitTask(application, EmptyCoroutineContext)
        taskMap[mediaServiceInitTask.uniqueName()] = mediaServiceInitTask
    }

    /**
     * Only taskMap is emptied; jobMap and accessTaskSet keep their entries, so names already
     * launched are skipped by a later startUp.
     */
    fun clearTask() {
        taskMap.clear()
    }

    /**
     * 创建任务图并执行
     */
    fun startUp() {
        // runBlocking waits for all child jobs, so startUp returns only after every task has
        // finished.
        runBlocking {
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                throw RuntimeException("startUp function MUST run on main thread!")
            }

            // Visits tasks in registration order; names that are already launched return at once.
            taskMap.forEach { launchJob(this, it.key) }
        }
    }
}
