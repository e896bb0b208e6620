/*
 * Carries the single navigation argument original_deep_link into the video search page, and reads
 * it back from either a Bundle or a SavedStateHandle. An absent key falls back to an empty string.
 * A key that is present but holds null is rejected with IllegalArgumentException. toBundle writes
 * the same key that both readers look up, so a round trip keeps the value.
 */
package com.bytedance.auto.lite30.llm.video.page

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoSearchPageFragmentArgs(
    val originalDeepLink: String = "",
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("original_deep_link", originalDeepLink)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoSearchPageFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = VideoSearchPageFragmentArgs::class.java.getClassLoader()
            val __originalDeepLink : String?
            if (bundle.containsKey("original_deep_link")) {
                __originalDeepLink = bundle.getString("original_deep_link")
                if (__originalDeepLink == null) {
                    throw IllegalArgumentException("Argument \"original_deep_link\" is marked as non-null but was passed a null value.")
                }
            } else {
                __originalDeepLink = ""
            }
            return VideoSearchPageFragmentArgs(__originalDeepLink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoSearchPageFragmentArgs {
            val __originalDeepLink : String?
            if (savedStateHandle.contains("original_deep_link")) {
                // Unlike fromBundle, no class loader is set here, and the value is read from the
                // handle by key.
                __originalDeepLink = savedStateHandle["original_deep_link"]
                if (__originalDeepLink == null) {
                    throw IllegalArgumentException("Argument \"original_deep_link\" is marked as non-null but was passed a null value")
                }
            } else {
                __originalDeepLink = ""
            }
            return VideoSearchPageFragmentArgs(__originalDeepLink)
        }
    }
}
