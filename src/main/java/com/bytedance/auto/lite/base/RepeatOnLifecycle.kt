package com.bytedance.auto.lite.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] each time this owner's lifecycle reaches [state] and cancels it when the lifecycle
 * drops below it again; returns once the lifecycle is destroyed.
 */
suspend fun LifecycleOwner.repeatOnLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycle.repeatOnLifecycle(state, block)
}
