/*
 * Carries the three navigation arguments of a personal media screen and converts them to and from
 * a Bundle or a SavedStateHandle. toBundle writes each field under the keys "pageType", "tab" and
 * "enter_from_page", and both factory functions read those same keys back, so all three must stay
 * in step. Absent optional keys fall back to "Like" and an empty tab. enter_from_page has no
 * default, so building from a source that lacks it throws.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * enterFromPage is the only argument a caller must supply; the other two have defaults that match
 * the fallbacks used by both factory functions.
 */
data class PersonalMediaFragmentArgs(
    val pageType: String = "Like",
    val tab: String = "",
    val enterFromPage: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pageType", this.pageType)
        result.putString("tab", this.tab)
        // The key here is "enter_from_page", not the property name, and both readers look up this
        // same key.
        result.putString("enter_from_page", this.enterFromPage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalMediaFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = PersonalMediaFragmentArgs::class.java.classLoader
            val __pageType: String?
            if (bundle.containsKey("pageType")) {
                __pageType = bundle.getString("pageType")
                // A key that is present but holds null is rejected, while an absent key takes the
                // default "Like", so null cannot be used to ask for the default.
                if (__pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __pageType = "Like"
            }
            val __tab: String?
            if (bundle.containsKey("tab")) {
                __tab = bundle.getString("tab")
                if (__tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
                }
            } else {
                __tab = ""
            }
            val __enterFromPage: String?
            if (bundle.containsKey("enter_from_page")) {
                __enterFromPage = bundle.getString("enter_from_page")
                if (__enterFromPage == null) {
                    throw IllegalArgumentException("Argument \"enter_from_page\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This is the only argument whose absence is an error, so a bundle without
                // enter_from_page always ends here.
                throw IllegalArgumentException("Required argument \"enter_from_page\" is missing and does not have an android:defaultValue")
            }
            return PersonalMediaFragmentArgs(
                pageType = __pageType, tab = __tab,
                enterFromPage = __enterFromPage
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PersonalMediaFragmentArgs {
            // Applies the same key-by-key rules as fromBundle to a SavedStateHandle; there is no
            // class loader step on this path.
            val __pageType: String?
            if (savedStateHandle.contains("pageType")) {
                __pageType = savedStateHandle.get("pageType")
                if (__pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value")
                }
            } else {
                __pageType = "Like"
            }
            val __tab: String?
            if (savedStateHandle.contains("tab")) {
                __tab = savedStateHandle.get("tab")
                if (__tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value")
                }
            } else {
                __tab = ""
            }
            val __enterFromPage: String?
            if (savedStateHandle.contains("enter_from_page")) {
                __enterFromPage = savedStateHandle.get("enter_from_page")
                if (__enterFromPage == null) {
                    throw IllegalArgumentException("Argument \"enter_from_page\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"enter_from_page\" is missing and does not have an android:defaultValue")
            }
            return PersonalMediaFragmentArgs(
                pageType = __pageType, tab = __tab,
                enterFromPage = __enterFromPage
            )
        }
    }
}
