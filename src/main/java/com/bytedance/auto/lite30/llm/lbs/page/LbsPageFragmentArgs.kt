/*
 * Carries the LBS page fragment's one navigation argument, the original deep link, to and from a
 * Bundle or a SavedStateHandle under the key "original_deep_link". A missing key falls back to an
 * empty string. A key that is present but holds null throws IllegalArgumentException. So any
 * non-null value survives a toBundle and fromBundle round trip.
 */
package com.bytedance.auto.lite30.llm.lbs.page

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class LbsPageFragmentArgs(
    public val originalDeepLink: String = ""
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("original_deep_link", this.originalDeepLink)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LbsPageFragmentArgs {
            // Sets the class loader before any read, so the bundle unmarshals its values with this
            // class's loader.
            bundle.classLoader = LbsPageFragmentArgs::class.java.classLoader
            val __originalDeepLink : String?
            if (bundle.containsKey("original_deep_link")) {
                __originalDeepLink = bundle.getString("original_deep_link")
                if (__originalDeepLink == null) {
                    throw IllegalArgumentException("Argument \"original_deep_link\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key gives the same "" default as the constructor, so a bare Bundle()
                // still parses.
                __originalDeepLink = ""
            }
            return LbsPageFragmentArgs(__originalDeepLink)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LbsPageFragmentArgs {
            val __originalDeepLink : String?
            if (savedStateHandle.contains("original_deep_link")) {
                // The SavedStateHandle read is untyped, so a stored non-String value would fail at
                // this assignment rather than in the null check.
                __originalDeepLink = savedStateHandle["original_deep_link"]
                if (__originalDeepLink == null) {
                    throw IllegalArgumentException("Argument \"original_deep_link\" is marked as non-null but was passed a null value")
                }
            } else {
                __originalDeepLink = ""
            }
            return LbsPageFragmentArgs(__originalDeepLink)
        }
    }
}
