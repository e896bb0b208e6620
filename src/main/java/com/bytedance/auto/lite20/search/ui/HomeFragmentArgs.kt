/*
 * Passes three string arguments to a fragment through navigation and converts them to and from a
 * Bundle or a SavedStateHandle. toBundle writes each field under its own key. fromBundle and
 * fromSavedStateHandle read the same three keys back. A missing key becomes an empty string, and a
 * key that is present but holds null throws IllegalArgumentException.
 */
package com.bytedance.auto.lite20.search.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
  val key: String = "",
  val type: String = "",
  val hint: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("key", this.key)
    result.putString("type", this.type)
    result.putString("hint", this.hint)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("LocalVariableName")
    fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its values, before any of them are
      // read.
      bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
      val __key : String
      // Absence and null are handled differently: a bundle holding only "hint" = "x" yields key
      // "", type "", hint "x", while "key" mapped to null throws.
      if (bundle.containsKey("key")) {
        __key = bundle.getString("key") ?:
            throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.")
      } else {
        __key = ""
      }
      val __type : String
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type") ?:
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
      } else {
        __type = ""
      }
      val __hint : String
      if (bundle.containsKey("hint")) {
        __hint = bundle.getString("hint") ?:
            throw IllegalArgumentException("Argument \"hint\" is marked as non-null but was passed a null value.")
      } else {
        __hint = ""
      }
      return HomeFragmentArgs(__key, __type, __hint)
    }

    @JvmStatic
    @Suppress("LocalVariableName")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
      // These locals are nullable because SavedStateHandle's get returns a nullable value, and the
      // explicit check below rejects null.
      val __key : String?
      if (savedStateHandle.contains("key")) {
        __key = savedStateHandle["key"]
        if (__key == null) {
          throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value")
        }
      } else {
        __key = ""
      }
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        __type = ""
      }
      val __hint : String?
      if (savedStateHandle.contains("hint")) {
        __hint = savedStateHandle["hint"]
        if (__hint == null) {
          throw IllegalArgumentException("Argument \"hint\" is marked as non-null but was passed a null value")
        }
      } else {
        __hint = ""
      }
      // Each local is smart-cast to String here because every path that saw null has already
      // thrown.
      return HomeFragmentArgs(__key, __type, __hint)
    }
  }
}
