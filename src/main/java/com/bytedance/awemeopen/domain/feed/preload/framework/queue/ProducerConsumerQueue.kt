/*
 * Holds preload models in a bounded list ordered by priority, guarded by one ReentrantLock.
 * Producers wait on pCondition while the list is full, and consumers wait on cCondition while it
 * is empty. Models are chained through their own getNext/setNext links, with the highest priority
 * at the header. A map keyed by id keeps ids unique and answers contains. Every put runs through
 * innerPut and enqueueData, and every take runs through innerTake and headerData, all while the
 * lock is held.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.queue

import android.text.TextUtils

import com.bytedance.awemeopen.domain.feed.preload.framework.IPreloadModel

import java.util.HashMap
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class ProducerConsumerQueue<T : IPreloadModel<T>>(private val maxCapacity: Int = Int.MAX_VALUE) :
    IProducerConsumerQueue<T> {

    private var size = 0
    private var header: T? = null
    private val lock = ReentrantLock()
    private val pCondition: Condition = lock.newCondition()
    private val cCondition: Condition = lock.newCondition()
    private val modelsById = HashMap<String, T>()

    /**
     * Must run with the lock held. A model whose id is empty or already queued is skipped without
     * notice and does not count toward size.
     */
    private fun enqueueData(model: T) {
        if (TextUtils.isEmpty(model.id()) || modelsById.containsKey(model.id())) {
            return
        }
        val headPreload = header
        // On equal priority the new model goes in front, so inserting priority 3 into 5, 3 gives
        // 5, new 3, old 3.
        if (headPreload == null || model.getPriority() >= headPreload.getPriority()) {
            model.setNext(headPreload)
            header = model
        } else {
            var preN = headPreload

            // walk the list sorted by descending priority and insert before the first lower-or-equal node
            do {
                val nextN: T? = preN!!.getNext() as T?
                if (nextN == null || model.getPriority() >= nextN.getPriority()) {
                    model.setNext(nextN)
                    preN.setNext(model)
                    break
                }
                preN = nextN
            } while(true)
        }

        modelsById[model.id()!!] = model
        ++size

        // A batch can fill the queue partway through. With maxCapacity 2 and three models put into
        // an empty queue, the second insert wakes consumers and waits here, releasing the lock,
        // until a take frees room for the third.
        while (this.isFull()) {
            cCondition.signalAll()
            pCondition.await()
        }
    }

    /**
     * Detaches and returns the head, clearing its link and its id entry; returns null when the
     * queue is empty.
     */
    private fun headerData(): T? {
        val model = header

        if (model != null) {
            header = model.getNext() as T?
            model.setNext(null)
            modelsById.remove(model.id())
            --size
        }

        return model
    }

    private fun innerPut(model: List<T>) {
        if (model.isEmpty()) {
            return
        }

        try {
            lock()
            while (isFull()) {
                pCondition.await()
            }

            model.forEach {
                enqueueData(it)
            }

            cCondition.signalAll()
        } finally {
            unLock()
        }
    }

    override fun contains(key: String): Boolean {
        try {
            lock()
            return modelsById.containsKey(key)
        } finally {
            unLock()
        }
    }

    override fun put(value: T) {
        return innerPut(mutableListOf<T>().apply { add(value) })
    }

    override fun put(value: List<T>) {
        return innerPut(value)
    }

    override fun put(vararg value: T) {
        return innerPut(value.toList())
    }

    override fun take(expectCount: Int): List<T> {
        if (expectCount <= 0) {
            throw RuntimeException("expectCount need > 0")
        }

        return innerTake(expectCount)
    }

    override fun take(): T {
        return innerTake(1).first()
    }

    private fun innerTake(expectCount: Int): List<T> {
        try {
            lock()

            while (this.isEmpty()) {
                cCondition.await()
            }

            val result = mutableListOf<T>()

            // Stops at expectCount or when the queue runs dry, so the result may hold fewer than
            // expectCount models but is never empty.
            while (!this.isEmpty()) {
                val model = headerData()!!
                result.add(model)
                if (result.size >= expectCount) {
                    break
                }
            }

            // Wakes producers blocked in innerPut or enqueueData now that space has been freed.
            pCondition.signalAll()
            return result
        } finally {
            unLock()
        }
    }

    private fun isEmpty(): Boolean {
        return this.size == 0
    }

    private fun isFull(): Boolean {
        return this.size == this.maxCapacity
    }

    private fun lock() {
        lock.lock()
    }

    private fun unLock() {
        lock.unlock()
    }
}
