/*
 * Tracks whether the app process is in the foreground: the process lifecycle's ON_START sets a
 * LiveData flag to true and ON_STOP sets it to false. Callers observe the read-only LiveData or
 * read isAppForeground for the current value.
 */
package com.bytedance.auto.lite20.uishell.play.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

object ForeBack : LifecycleObserver {

    /**
     * Starts false, so the app counts as background until the first ON_START arrives.
     */
    private val isAppForegroundMutableLiveData = MutableLiveData(false)
    val isAppForegroundLiveData: LiveData<Boolean> = isAppForegroundMutableLiveData

    val isAppForeground
        get() = isAppForegroundMutableLiveData.value == true

    init {
        // Follows the whole process moving between foreground and background
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        isAppForegroundMutableLiveData.value = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        isAppForegroundMutableLiveData.value = true
    }
}
