/*
 * Wraps each value of a LiveData in a pair with a freshness flag, and offers observers that
 * forward only values flagged true. unSticky sets every source value twice, flagged true and then
 * false, so observers active at that moment see it while a later subscriber only gets the replayed
 * false pair. The three observe helpers behave alike; with a null owner they fall back to
 * observeForever, which ignores lifecycle.
 */
package com.bytedance.auto.lite.base.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<Pair<T, Boolean>>.observeUnSticky(
    owner: LifecycleOwner? = null,
    observer: Observer<T>
) {
    if (owner != null) {
        observe(owner, Observer {
            // A false flag, such as the replay a new observer receives, is dropped here.
            if (it.second) {
                observer.onChanged(it.first)
            }
        })
    } else {
        observeForever(Observer {
            if (it.second) {
                observer.onChanged(it.first)
            }
        })
    }
}

fun <T> LiveData<Pair<T, Boolean>>.observeUnSticky(
    owner: LifecycleOwner? = null,
    onChanged: (T) -> Unit
) {
    if (owner != null) {
        observe(owner, Observer {
            if (it.second) {
                onChanged(it.first)
            }
        })
    } else {
        observeForever(Observer {
            if (it.second) {
                onChanged(it.first)
            }
        })
    }
}

fun <T> LiveData<Pair<T, Boolean>>.subscribe(
    owner: LifecycleOwner? = null,
    onChanged: (T) -> Unit
) {
    if (owner != null) {
        observe(owner, Observer {
            if (it.second) {
                onChanged(it.first)
            }
        })
    } else {
        observeForever(Observer {
            if (it.second) {
                onChanged(it.first)
            }
        })
    }
}

fun <T> LiveData<T>.unSticky(): LiveData<Pair<T, Boolean>> {
    // The mediator subscribes to the source only while it has an active observer.
    return MediatorLiveData<Pair<T, Boolean>>().apply {
        addSource(this@unSticky) {
            // Deliver the value as fresh, then mark it consumed so later observers skip it
            value = it to true
            value = it to false
        }
    }
}
