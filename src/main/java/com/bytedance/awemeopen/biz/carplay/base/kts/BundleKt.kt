/*
 * Reads a Serializable from a Bundle, using the typed getter on API 33 and newer and an unchecked
 * cast below that.
 */
package com.bytedance.awemeopen.biz.carplay.base.kts

import android.os.Build
import android.os.Bundle
import java.io.Serializable

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T: Serializable> Bundle.serializable(key: String, clazz: Class<T>): T? {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    this.getSerializable(key, clazz)
  } else {
    this.getSerializable(key) as T?
  }
}
