/*
 * Pairs a payload of any type T with a repoId string.
 */
package com.bytedance.auto.lite20.uishell.data

data class PlayerEventWrapper<T>(
    val repoId: String,
    val data: T
)
