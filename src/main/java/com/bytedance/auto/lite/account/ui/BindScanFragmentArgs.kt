/*
 * Carries the one required platform string for the bind-scan screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "platform". Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so a built instance always has a
 * non-null platform.
 */
package com.bytedance.auto.lite.account.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BindScanFragmentArgs(
  val platform: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("platform", this.platform)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BindScanFragmentArgs {
      // Sets the class loader before any read, so the bundle unparcels its contents with this
      // class's loader.
      bundle.classLoader = BindScanFragmentArgs::class.java.classLoader
      val __platform : String?
      if (bundle.containsKey("platform")) {
        __platform = bundle.getString("platform")
        // A present key mapped to null is rejected in the same way as a missing key.
        if (__platform == null) {
          throw IllegalArgumentException("Argument \"platform\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"platform\" is missing and does not have an android:defaultValue")
      }
      return BindScanFragmentArgs(__platform)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BindScanFragmentArgs {
      val __platform : String?
      if (savedStateHandle.contains("platform")) {
        __platform = savedStateHandle["platform"]
        if (__platform == null) {
          throw IllegalArgumentException("Argument \"platform\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"platform\" is missing and does not have an android:defaultValue")
      }
      return BindScanFragmentArgs(__platform)
    }
  }
}
