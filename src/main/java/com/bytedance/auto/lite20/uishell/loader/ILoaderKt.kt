/*
 * Returns the loader's current list when non-empty, otherwise runs a Refresh load with params.
 */
@file:JvmName("ILoaderKt")

package com.bytedance.auto.lite20.uishell.loader

suspend fun <T> ILoader<T>.loadIfEmpty(params: Map<String, Any> = emptyMap()): List<T> {
    val list = list
    return if (list.isNotEmpty()) {
        list
    } else {
        load(ILoader.LoadMode.Refresh(params))
    }
}
