/*
 * Holds the two web page arguments, contentType with default 0 and textZoom with default 120, and
 * converts them to and from a Bundle or a SavedStateHandle. An absent key takes its default. A key
 * present in the handle with a null value throws, because both fields are non-null Ints.
 */
package com.bytedance.auto.lite20.uishell.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebFragmentArgs(
    val contentType: Int = 0,
    val textZoom: Int = 120
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            bundle.setClassLoader(WebFragmentArgs::class.java.classLoader)
            val __contentType : Int
            if(bundle.containsKey("contentType")) {
                __contentType = bundle.getInt("contentType")
            } else {
                 __contentType = 0
            }
            val __textZoom : Int
            // An absent textZoom key yields 120, not the 0 that getInt would return for a missing
            // key.
            if(bundle.containsKey("textZoom")) {
                __textZoom = bundle.getInt("textZoom")
            } else {
                 __textZoom = 120
            }
            return WebFragmentArgs(
               __contentType,
               __textZoom
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle): WebFragmentArgs {
            val __contentType : Int?
            if (savedStateHandle.contains("contentType")) {
                __contentType = savedStateHandle.get<Any?>("contentType") as Int?
                if(__contentType == null) {
                    throw IllegalArgumentException("Argument \"contentType\" of type integer does not support null values")
                }
            } else {
                 __contentType = 0
            }
            val __textZoom : Int?
            if (savedStateHandle.contains("textZoom")) {
                // Any stored value that is not an Int makes this cast throw ClassCastException
                // before the null check runs.
                __textZoom = savedStateHandle.get<Any?>("textZoom") as Int?
                if(__textZoom == null) {
                    throw IllegalArgumentException("Argument \"textZoom\" of type integer does not support null values")
                }
            } else {
                 __textZoom = 120
            }
            return WebFragmentArgs(
               __contentType,
               __textZoom
            )
        }
    }

    /**
     * Both keys are always written, so fromBundle never has to fall back to a default when reading
     * this output.
     */
    fun toBundle(): Bundle {
        val __out = Bundle()
            __out.putInt("contentType", this.contentType)
            __out.putInt("textZoom", this.textZoom)
        return __out
    }
}
