/*
 * Sends work to the threads of one AoThreadService, which is looked up lazily from ServiceManager:
 * the IO pool, the logic pool and the UI thread, with an optional delay. The lambda overloads wrap
 * each function in a new Runnable. runOnAsyncIfMain moves work off the main thread only when it is
 * called from that thread.
 */
package com.bytedance.awemeopen.infra.base.task

import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.thread.AoThreadService

object AoPool {

    private val service: AoThreadService by lazy {
        ServiceManager.getService(AoThreadService::class.java)
    }

    @JvmStatic
    fun executeIO(task: () -> Unit) {
        service.executeIO(Runnable { task() })
    }

    @JvmStatic
    fun executeIO(task: Runnable) {
        service.executeIO(task)
    }

    @JvmStatic
    fun executeLogic(task: () -> Unit) {
        service.executeLogic(Runnable { task() })
    }

    @JvmStatic
    fun executeLogic(task: Runnable) {
        service.executeLogic(task)
    }

    @Keep
    @JvmStatic
    fun isOnMain(): Boolean {
        // A thread with no looper gets null from myLooper, so this returns false on any background
        // thread without a looper.
        return Looper.getMainLooper() == Looper.myLooper()
    }

    @JvmStatic
    fun postUIDelay(task: () -> Unit, delayMills: Long) {
        // The wrapping Runnable is created here and never handed back. A lambda posted this way
        // cannot be cancelled with removeUITask; cancelling needs the Runnable overload with the
        // same instance.
        service.runOnUIThread(Runnable { task() }, delayMills)
    }

    @JvmStatic
    fun postUIDelay(task: Runnable, delayMills: Long) {
        service.runOnUIThread(task, delayMills)
    }

    @JvmStatic
    fun removeUITask(task: Runnable) {
        service.removeUI(task)
    }

    /**
     * On the main thread, r is queued on the IO pool and this returns before r runs. On any other
     * thread, r runs synchronously on the caller. Both paths return 0.
     */
    @JvmStatic
    fun runOnAsyncIfMain(lifecycleOwner: LifecycleOwner?, r: () -> Unit): Int {
        if (isOnMain()) {
            executeIO {
                r()
            }
        } else {
            r()
        }
        return 0
    }

    @JvmStatic
    fun runOnAsyncIfMain(r: () -> Unit): Int {
        return runOnAsyncIfMain(null, r)
    }

    @JvmStatic
    fun runOnUIThread(task: () -> Unit) {
        service.runOnUIThread(Runnable { task() })
    }

    @JvmStatic
    fun runOnUIThread(task: Runnable) {
        service.runOnUIThread(task)
    }
}
