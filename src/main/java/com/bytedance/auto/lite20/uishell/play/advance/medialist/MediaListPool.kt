/*
 * A process-wide registry that maps caller-chosen ids to IMediaList instances. It is backed by a
 * lazily created ConcurrentHashMap, so calls from several threads need no extra locking.
 * Registering an existing id replaces the earlier list. Unregistering an unknown id only logs a
 * null list id.
 */
package com.bytedance.auto.lite20.uishell.play.advance.medialist

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * id 与 IMediaList 实例的对应关系
 */
object MediaListPool {
    private const val TAG = "MediaListPool"

    private val mapOfIdToList : MutableMap<String, IMediaList> by lazy { ConcurrentHashMap<String, IMediaList>() }

    /**
     * 获取当前ID的list
     */
    fun getMediaListById(id : String) = mapOfIdToList[id]

    /**
     * 有没有别人注册过
     */
    fun hasBeenRegistered(id : String) = getMediaListById(id) != null


    /**
     * 注册一个 IMediaList
     */
    fun registerMediaList( id : String, mediaList : IMediaList) {
        CubeLogger.d(TAG, "registerMediaList(), id: $id, mediaListId: ${mediaList.id}")
        // The key id and mediaList.id can differ, which is why the log records both.
        mapOfIdToList[id] = mediaList
    }

    /**
     * 反注册一个 IMediaList
     */
    fun unregisterMediaList( id : String ) {
        val removedMediaList = mapOfIdToList.remove(id)
        CubeLogger.d(TAG, "unregisterMediaList(), id: $id, removedMediaListId: ${removedMediaList?.id}")
    }
}
