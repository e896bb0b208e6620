/*
 * Keeps a registry of suspend release tasks, each paired with a coroutine context. When
 * releaseBeforeKillProcess is called, it runs all of them concurrently and returns only after
 * every one has finished.
 */
package com.bytedance.auto.lite.apps.framework.globalrelease

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

object CubeGlobalReleaser {
    private const val TAG = "CubeGlobalReleaser"

    /**
     * The lambda instance is the key, so registering the same instance again replaces its context
     * instead of adding a second run. Tasks are never removed, so they run on every release call.
     */
    private val releaseTasks: MutableMap<suspend () -> Unit, CoroutineContext> =
        ConcurrentHashMap()

    /**
     * SupervisorJob keeps one failing task from cancelling its siblings in this scope, but
     * awaitAll still rethrows the first failure to the caller.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())

    fun registerReleaseTask(
        coroutineContext: CoroutineContext = Dispatchers.Main,
        task: suspend () -> Unit
    ) {
        CubeLogger.d(TAG, "registerReleaseTask(), task: ${task.hashCode()}")
        releaseTasks[task] = coroutineContext
    }

    suspend fun releaseBeforeKillProcess() {
        withContext(Dispatchers.Main) {
            CubeLogger.d(TAG, "releaseBeforeKillProcess()")

            val jobs = ArrayList<Deferred<Unit>>(releaseTasks.size)
            releaseTasks.forEach {
                CubeLogger.d(TAG, "task launched: ${it.key.hashCode()}")
                // Each task starts in its own registered context, which defaults to Main, not in
                // this block's context.
                val job = coroutineScope.async(it.value) {
                    CubeLogger.d(TAG, "task start: ${it.key.hashCode()}")
                    it.key()
                    CubeLogger.d(TAG, "task done: ${it.key.hashCode()}")
                }
                jobs.add(job)
            }
            CubeLogger.d(TAG, "jobs count: ${jobs.size}")
            jobs.awaitAll()
            CubeLogger.d(TAG, "jobs done")
        }
    }
}
