/*
 * Reads the keys and ViewModels held in a ViewModelStore through reflection on its declared keys
 * and get methods. The lookups run once, on first use; a missing method leaves its field null.
 * Both readers then return null, as they do when invocation throws or the result has an unexpected
 * type.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

object ViewModelStoreRef {

  private val inited = AtomicBoolean(false)

  var keysMethod: Method? = null
  var getMethod: Method? = null

  private fun init() {
    if (inited.getAndSet(true)) {
      return
    }
    try {
      keysMethod = ViewModelStore::class.java.getDeclaredMethod("keys")
    } catch (e: Exception) {
    }
    keysMethod?.isAccessible = true

    try {
      getMethod = ViewModelStore::class.java.getDeclaredMethod("get", String::class.java)
    } catch (e: Exception) {
    }
    getMethod?.isAccessible = true
  }

  @Suppress("UNCHECKED_CAST")
  fun keys(store: ViewModelStore): Set<String>? {
    init()
    return try {
      keysMethod?.invoke(store) as? Set<String>
    } catch (e: Exception) {
      null
    }
  }

  fun get(store: ViewModelStore, key: String): ViewModel? {
    init()
    return try {
      getMethod?.invoke(store, key) as? ViewModel
    } catch (e: Exception) {
      null
    }
  }
}
