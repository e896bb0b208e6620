/*
 * Holds the list player's single navigation argument, the original deep link, and converts it to
 * and from a Bundle or a SavedStateHandle under the key original_deep_link. Both readers treat a
 * missing key as an empty string but throw when the key is present with a null value.
 */
package com.bytedance.auto.lite30.llm.news.page

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewsPlayerFragmentArgs(
  val originalDeepLink: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("original_deep_link", this.originalDeepLink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsPlayerFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its contents.
      bundle.classLoader = NewsPlayerFragmentArgs::class.java.classLoader
      val __originalDeepLink : String?
      if (bundle.containsKey("original_deep_link")) {
        __originalDeepLink = bundle.getString("original_deep_link")
        if (__originalDeepLink == null) {
          throw IllegalArgumentException("Argument \"original_deep_link\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Example: an empty Bundle yields NewsPlayerFragmentArgs(""), the same as the default
        // constructor.
        __originalDeepLink = ""
      }
      return NewsPlayerFragmentArgs(__originalDeepLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsPlayerFragmentArgs {
      val __originalDeepLink : String?
      if (savedStateHandle.contains("original_deep_link")) {
        __originalDeepLink = savedStateHandle["original_deep_link"]
        if (__originalDeepLink == null) {
          throw IllegalArgumentException("Argument \"original_deep_link\" is marked as non-null but was passed a null value")
        }
      } else {
        // Mirrors fromBundle, so both sources give the same result for the same stored value.
        __originalDeepLink = ""
      }
      return NewsPlayerFragmentArgs(__originalDeepLink)
    }
  }
}
