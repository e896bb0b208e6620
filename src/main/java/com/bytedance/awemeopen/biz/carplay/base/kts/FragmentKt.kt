/*
 * Returns this fragment, the nearest matching parent fragment, or the host activity if it is an
 * instance of the class; otherwise it returns null.
 */
package com.bytedance.awemeopen.biz.carplay.base.kts

import androidx.fragment.app.Fragment

fun <T> Fragment.findInstanceUntilActivity(clazz: Class<T>): T? {
  return when {
    clazz.isInstance(this) -> this as T
    this.parentFragment != null -> parentFragment?.findInstanceUntilActivity(clazz)
    this.activity != null -> if (clazz.isInstance(this.activity)) this.activity as T else null
    else -> null
  }
}
