/*
 * Stores objects in a shared, insertion-ordered map under generated string keys so they can be
 * handed off by key. Null data gets a fixed key that reads back null.
 */
package com.bytedance.awemeopen.biz.carplay.feed

/**
 * Entries stay in memory until pop() removes them.
 */
object MemoryBundle {
    private const val KEY_NULL = "null"
    val map = linkedMapOf<String, Any?>()

    fun put(data: Any?): String {
        if (null == data) return KEY_NULL
        // The nanoTime suffix keeps repeated puts of the same object apart.
        val key = "${data.javaClass.name}@${data.hashCode()}@${System.nanoTime()}"
        map[key] = data
        return key
    }

    fun <T> get(key: String): T? {
        if (KEY_NULL == key) return null
        return map[key] as? T
    }

    fun <T> pop(key: String): T? {
        if (KEY_NULL == key) return null
        return map.remove(key) as? T
    }
}
