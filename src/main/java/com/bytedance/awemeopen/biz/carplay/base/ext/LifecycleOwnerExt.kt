/*
 * Registers lifecycle callbacks and LiveData observers on a LifecycleOwner. Every event helper
 * calls whenState, which adds a LifecycleEventObserver that runs action on one Lifecycle.Event.
 * The on*To variants stay registered and run on every matching event, while the *edTo variants
 * remove themselves after the first run. The observe helpers bind a LiveData to the owner and
 * either pass nulls through or drop them.
 */
package com.bytedance.awemeopen.biz.carplay.base.ext

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 当生命周期状态进入XXX时执行action，每次进入都会执行
 */

@SuppressLint("RestrictedApi")
fun LifecycleOwner.onCreateTo(action:()->Unit){
    whenState(this, Lifecycle.Event.ON_CREATE,false,action)
}

@SuppressLint("RestrictedApi")
fun LifecycleOwner.onStartTo(action:()->Unit){
    whenState(this, Lifecycle.Event.ON_START,false,action)
}

@SuppressLint("RestrictedApi")
fun LifecycleOwner.onResumeTo(action:()->Unit){
    whenState(this, Lifecycle.Event.ON_RESUME,false,action)
}

@SuppressLint("RestrictedApi")
fun LifecycleOwner.onPauseTo(action:()->Unit){
    whenState(this, Lifecycle.Event.ON_PAUSE,false,action)
}

@SuppressLint("RestrictedApi")
fun LifecycleOwner.onStopTo(action:()->Unit){
    whenState(this, Lifecycle.Event.ON_STOP,false,action)
}

@SuppressLint("RestrictedApi")
fun LifecycleOwner.onDestroyTo(action:()->Unit){
    whenState(this, Lifecycle.Event.ON_DESTROY,false,action)
}

/**
 * 当生命周期状态已经到达XXX时执行action 并且仅仅执行1次
 */

@SuppressLint("RestrictedApi")
fun LifecycleOwner.startedTo(action:()->Unit){
    whenState(this, Lifecycle.Event.ON_START,true,action)
}

@SuppressLint("RestrictedApi")
fun LifecycleOwner.resumedTo(action:()->Unit){
    whenState(this, Lifecycle.Event.ON_RESUME,true,action)
}

@SuppressLint("RestrictedApi")
fun LifecycleOwner.pausedTo(action:()->Unit){
    whenState(this, Lifecycle.Event.ON_PAUSE,true,action)
}

@SuppressLint("RestrictedApi")
fun LifecycleOwner.stoppedTo(action:()->Unit){
    whenState(this, Lifecycle.Event.ON_STOP,true,action)
}

@SuppressLint("RestrictedApi")
fun LifecycleOwner.destroyedTo(action:()->Unit){
    whenState(this, Lifecycle.Event.ON_DESTROY,true,action)
}

/**
 * No current-state check is made here. With the standard LifecycleRegistry, a new observer is
 * replayed the upward events up to the current state, so startedTo on an already resumed owner
 * still runs once. ON_PAUSE and ON_STOP are not replayed this way.
 */
private fun whenState(
    owner: LifecycleOwner,
    stateEvent: Lifecycle.Event,
    removeListenerAfterAction: Boolean,
    action: ()->Unit
){

    owner.lifecycle.addObserver(object : LifecycleEventObserver{
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event != stateEvent) {
                return
            }
            action.invoke()
            // Removing the observer inside the callback stops later matches. Without the flag it
            // stays registered, and the action repeats on every re-entry, for example on each
            // ON_RESUME.
            if (removeListenerAfterAction){
                owner.lifecycle.removeObserver(this)
            }
        }
    })
}



fun <T : Any?, L : LiveData<T>> LifecycleOwner.observeNullable(
    liveData: L,
    block: (t: T) -> Unit
) {
    // Every value, including null, is forwarded to block.
    liveData.observe(
        this,
        Observer { block(it) }
    )
}



fun <T : Any, L : LiveData<T?>> LifecycleOwner.observe(liveData: L, block: (t: T) -> Unit) {
    // Null values are skipped, so block only ever receives a non-null T.
    liveData.observe(
        this,
        Observer { it?.let { block(it) } }
    )
}
