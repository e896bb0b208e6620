/*
 * Mutates or replaces MutableLiveData values and notifies observers only when needed.
 * updateIfChanged goes through autoUpdate, so it may be called off the main thread.
 */
package com.bytedance.awemeopen.biz.carplay.base.kts

import androidx.lifecycle.MutableLiveData
import androidx.arch.core.executor.ArchTaskExecutor

fun <T> MutableLiveData<T>.autoUpdate(value: T) {
  // Sets value synchronously when ArchTaskExecutor.getInstance().isMainThread() is true, otherwise posts it.
  if (ArchTaskExecutor.getInstance().isMainThread()) {
    this.value = value
  } else {
    this.postValue(value)
  }
}

inline fun <T> MutableLiveData<T>.update(action: (T.() -> Unit)) {
  // Throws when the value is null; reassigning the mutated object notifies observers again.
  this.value!!.apply(action).let { this.value = it }
}

fun <T> MutableLiveData<T>.updateIfChanged(newValue: T, onChanged: ((T, T?) -> Unit)? = null) {
  val oldValue = this.value
  if (oldValue != newValue) {
    onChanged?.invoke(newValue, oldValue)

    this.autoUpdate(newValue)
  }
}

inline fun <T> MutableLiveData<T>.updateIfNeed(action: (T.() -> Boolean)) {
  val value = this.value
  // A null value, or a false result from action, skips the notify.
  if (value?.action() == true) {
    this.value = value
  }
}
