/*
 * Contract for a list loader: load fetches data in refresh, forward or backward mode, and each
 * loader is also an IDispatcher of OnListUpdateListener for its data type.
 */
package com.bytedance.auto.lite20.uishell.loader

import com.bytedance.auto.lite20.uishell.dispatcher.IDispatcher

interface ILoader<Data> : IDispatcher<OnListUpdateListener<Data>> {

    val list: List<Data>

    val hasMore: Boolean

    val enableRefresh: Boolean

    suspend fun load(mode: LoadMode): List<Data>

    sealed class LoadMode(private val name: String) {
        class Refresh(val params: Map<String, Any> = emptyMap()) : LoadMode("refresh")

        class Forward(val params: Map<String, Any> = emptyMap()) : LoadMode("forward")

        class Backward(val params: Map<String, Any> = emptyMap()) : LoadMode("backward")

        // Each mode prints as its fixed name, so Refresh shows as "refresh".
        override fun toString(): String {
            return name
        }
    }
}
