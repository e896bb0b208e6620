package com.bytedance.auto.lite.launch.lazyinit

import java.util.concurrent.locks.ReentrantLock

abstract class BaseLazyInitTaskImpl(taskName: String) : LazyInitTask {

    // 0 until init() has run, then 1
    @Volatile
    internal var state = 0
    private val observers = mutableMapOf<String, () -> Unit>()
    private val name: String = taskName
    private val lock = ReentrantLock()

    private fun locked(block:()->Unit){
        try {
            lock.lock()
            block.invoke()
        }finally {
            lock.unlock()
        }
    }

    private fun markState(state: Int) = locked {
        this.state = state
    }

    private fun notifyDone(){
        synchronized(observers) { observers.values.toList() }.forEach {
            it.invoke()
        }
    }

    abstract fun init(): Boolean

    private fun stateLocked(): Int {
        var state = 0
        locked {
            state = this.state
        }
        return state
    }

    private var dependency: List<String> = mutableListOf<String>()

    override fun getName(): String = name

    override fun getDependency(): List<String> = dependency

    // Checked under notifyDone's lock, so an observer added once the task is done runs at once
    override fun addObserver(name: String, observer: () -> Unit) {
        val done = synchronized(observers) {
            (state == 1).also { if (!it) observers[name] = observer }
        }
        if (done) observer.invoke()
    }

    override fun removeObserver(name: String) {
        synchronized(observers) { observers.remove(name) }
    }

    /**
     * Reduces the priority difference to -1, 0 or 1, so sorting is ascending by priority. For
     * example, 5 vs 2 gives 1.
     */
    override fun compareTo(other: LazyInitTask): Int {
        return when (val diff = priority - other.priority) {
            in 1..Int.MAX_VALUE -> 1
            in Int.MIN_VALUE..-1 -> -1
            else -> 0
        }
    }

    override fun done(): Boolean {
        return stateLocked() == 1
    }

    abstract override fun getMainThread(): Boolean

    override fun getStartupFlag(): Int = 0

    /**
     * Runs init() at most once. The nested markState relocks safely because ReentrantLock is
     * reentrant. Observers are notified after each call that runs init(), even when it throws
     * (state then stays 0), but not when the task was already done.
     */
    override fun initProcedure() {
        var ran = false
        try {
            locked {
                if (state == 1) {
                    return@locked
                }
                ran = true
                init()
                markState(1)
            }
        } catch (e: Exception){
            e.printStackTrace()
        } finally {
            if (ran) notifyDone()
        }
    }
}
