/*
 * Carries the tab_category navigation argument for the lite home screen and converts it to and
 * from a Bundle or a SavedStateHandle.
 */
package com.bytedance.auto.lite20.main.advance.home

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults to the empty string when no value is given, but it may still be null.
 */
data class HomeLiteFragmentArgs(
    val tabCategory: String? = "",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tab_category", this.tabCategory)
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeLiteFragmentArgs {
            bundle.setClassLoader(HomeLiteFragmentArgs::class.java.classLoader)
            val __tabCategory : String?
            if (bundle.containsKey("tab_category")) {
                __tabCategory = bundle.getString("tab_category")
            } else {
                __tabCategory = ""
            }
            return HomeLiteFragmentArgs(__tabCategory)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HomeLiteFragmentArgs {
            val __tabCategory : String?
            if (savedStateHandle.contains("tab_category")) {
                __tabCategory = savedStateHandle["tab_category"]
            } else {
                __tabCategory = ""
            }
            return HomeLiteFragmentArgs(__tabCategory)
        }
    }
}
