/*
 * Runs work gated on lifecycle state and observes LiveData or LiveEvent values once.
 * continueUntilResume moves to the main thread and routes a value through a fresh MutableLiveData
 * bound to the owner. The observer gets that value once the owner is active (at least STARTED) and
 * is then detached. The disposeNot* functions check the state immediately, run the action only at
 * RESUMED or at least STARTED, and return whether it ran. observeOnce and observeOnceIf wrap an
 * observer that removes itself after the first accepted value, and can record the wrapper in a map
 * the caller supplies.
 */
package com.bytedance.awemeopen.biz.carplay.base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.awemeopen.biz.carplay.base.arch.LiveEvent
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import java.util.concurrent.ConcurrentHashMap

/**
 * 检测当前的状态,当生命周期状态通过时执行，否则lifecycle走到通过状态时会执行
 */
fun continueUntilResume(owner: LifecycleOwner, observer: Observer<Unit>) {
    // Moving to the main thread is needed because internal calls observe and sets value, and
    // LiveData only permits both on the main thread.
    if (!AoPool.isOnMain()) {
        AoPool.runOnUIThread {
            internal(owner, observer, Unit)
        }
    } else {
        internal(owner, observer, Unit)
    }
}

fun <T> continueUntilResume(owner: LifecycleOwner, value: T, observer: Observer<T>) {
    if (!AoPool.isOnMain()) {
        AoPool.runOnUIThread {
            internal(owner, observer, value)
        }
    } else {
        internal(owner, observer, value)
    }
}

fun disposeNotResume(owner: LifecycleOwner, action: ()->Unit): Boolean {
    AoLogger.d("disposeNotResume","currentState,"+owner.lifecycle.currentState)
    // Only the RESUMED state passes this check. In any other state the action is dropped rather
    // than deferred, and the false result lets the caller react.
    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        action.invoke()
        return true
    }
    return false
}

fun <T> disposeNotResume(owner: LifecycleOwner, value: T, action: (T)->Unit): Boolean {
    AoLogger.d("disposeNotResume","currentState,"+owner.lifecycle.currentState)
    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        action.invoke(value)
        return true
    }
    return false
}

fun disposeNotStart(owner: LifecycleOwner, action: ()->Unit): Boolean {
    AoLogger.d("disposeNotStart","currentState,"+owner.lifecycle.currentState)
    // STARTED and RESUMED both pass, so an owner that is only CREATED returns false without
    // running the action.
    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        action.invoke()
        return true
    }
    return false
}

fun <T> disposeNotStart(owner: LifecycleOwner, value: T, action: (T)->Unit): Boolean {
    AoLogger.d("disposeNotStart","currentState,"+owner.lifecycle.currentState)
    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        action.invoke(value)
        return true
    }
    return false
}

private fun <T> internal(owner: LifecycleOwner, observer: Observer<T>, value: T) {

    AoLogger.d("continueUntilResume","start="+owner.lifecycle.currentState)
    // A new LiveData per call has no earlier value and no other observers. If the owner is already
    // DESTROYED, observe ignores the registration and the observer never runs.
    val liveData = MutableLiveData<T>()
    liveData.observe(owner) { obj ->
        observer.onChanged(obj)
        // Removing this owner's observers after the first delivery means the observer runs at most
        // once, even if the owner later stops and starts again.
        liveData.removeObservers(owner)
        AoLogger.d("continueUntilResume","observe="+owner.lifecycle.currentState)
    }
    // The value is set after observe. If the owner is active now, the observer runs inside this
    // call; otherwise it waits until the owner reaches STARTED.
    liveData.value = value
}

fun <T> LiveData<T>.observeOnce(
    lifecycleOwner: LifecycleOwner,
    map: ConcurrentHashMap<Observer<*>, LiveData<*>>? = null,
    observer: Observer<T>
) = observeOnceIf(lifecycleOwner, {true}, map, observer)

fun <T> LiveEvent<T>.observeOnce(
    lifecycleOwner: LifecycleOwner,
    map: ConcurrentHashMap<Observer<*>, LiveEvent<*>>? = null,
    observer: Observer<T>
) = observeOnceIf(lifecycleOwner, {true}, map, observer)

fun <T> LiveData<T>.observeOnceIf(
    lifecycleOwner: LifecycleOwner,
    predicate: (T)->Boolean,
    map: ConcurrentHashMap<Observer<*>, LiveData<*>>? = null,
    observer: Observer<T>
){
    // The wrapper stays registered while predicate rejects values. On the first accepted value it
    // detaches before calling observer, so a value set from within observer does not reach it
    // again.
    val observerWrap = object : Observer<T>{
        override fun onChanged(t: T) {
            if (predicate(t)){
                this@observeOnceIf.removeObserver(this)
                observer.onChanged(t)
            }
        }
    }
    // If the owner is already active and a value is present, observe can deliver that value
    // synchronously. In that case the wrapper may have fired and detached before it is put into
    // the map.
    observe(lifecycleOwner, observerWrap)
    // The map maps the wrapper to its source, so a caller holding the map can call removeObserver
    // on the source before any value arrives.
    map?.put(observerWrap, this)
}

fun <T> LiveEvent<T>.observeOnceIf(
    lifecycleOwner: LifecycleOwner,
    predicate: (T)->Boolean,
    map: ConcurrentHashMap<Observer<*>, LiveEvent<*>>? = null,
    observer: Observer<T>
){
    val observerWrap = object : Observer<T>{
        override fun onChanged(t: T) {
            if (predicate(t)){
                // Uses the same remove-before-delivery order as the LiveData version, applied here
                // to a LiveEvent.
                this@observeOnceIf.removeObserver(this)
                observer.onChanged(t)
            }
        }
    }
    observe(lifecycleOwner, observerWrap)
    map?.put(observerWrap, this)
}
