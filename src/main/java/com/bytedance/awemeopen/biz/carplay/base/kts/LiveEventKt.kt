/*
 * In-place update helpers for MutableLiveEvent: update throws on a null value, and updateIfNeed
 * sets the value again only when action returns true.
 */
package com.bytedance.awemeopen.biz.carplay.base.kts

import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent

inline fun <T> MutableLiveEvent<T>.update(action: (T.() -> Unit)) {
  this.value!!.apply(action).let { this.value = it }
}

inline fun <T> MutableLiveEvent<T>.updateIfNeed(action: (T.() -> Boolean)) {
  val value = this.value
  if (value?.action() == true) {
    this.value = value
  }
}
