/*
 * Carries the three navigation arguments of a playlist dialog and converts them to and from a
 * Bundle or a SavedStateHandle. Each key that is absent falls back to its default (enterFrom 1,
 * plid empty, playListType 0). A plid key that is present but holds null is rejected with
 * IllegalArgumentException in both readers.
 */
package com.bytedance.auto.lite20.uishell.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlayListDialogFragmentArgs(
    val enterFrom: Int = 1,
    val plid: String = "",
    val playListType: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // All three keys are always written, so fromBundle on this result gives back an equal
        // object.
        val result = Bundle()
        result.putInt("enterFrom", this.enterFrom)
        result.putString("plid", this.plid)
        result.putInt("playListType", this.playListType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayListDialogFragmentArgs {
            bundle.classLoader = PlayListDialogFragmentArgs::class.java.classLoader
            val __enterFrom : Int
            if (bundle.containsKey("enterFrom")) {
                // Bundle.getInt yields 0 when the stored value is not an Int.
                __enterFrom = bundle.getInt("enterFrom")
            } else {
                __enterFrom = 1
            }
            val __plid : String
            if (bundle.containsKey("plid")) {
                // An absent key gives the empty string, but a key mapped to null throws.
                __plid = bundle.getString("plid") ?: throw IllegalArgumentException("Argument \"plid\" is marked as non-null but was passed a null value.")
            } else {
                __plid = ""
            }
            val __playListType : Int
            if (bundle.containsKey("playListType")) {
                __playListType = bundle.getInt("playListType")
            } else {
                __playListType = 0
            }
            return PlayListDialogFragmentArgs(__enterFrom, __plid, __playListType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayListDialogFragmentArgs {
            val __enterFrom : Int?
            if (savedStateHandle.contains("enterFrom")) {
                // contains tells an absent key, which gets the default 1, from one stored as null,
                // which throws; unlike the Bundle path, a null Int is rejected here.
                __enterFrom = savedStateHandle.get<Int?>("enterFrom") ?: throw IllegalArgumentException("Argument \"enterFrom\" of type integer does not support null values")
            } else {
                __enterFrom = 1
            }
            val __plid : String?
            if (savedStateHandle.contains("plid")) {
                __plid = savedStateHandle.get<String?>("plid") ?: throw IllegalArgumentException("Argument \"plid\" is marked as non-null but was passed a null value")
            } else {
                __plid = ""
            }
            val __playListType : Int?
            if (savedStateHandle.contains("playListType")) {
                __playListType = savedStateHandle.get<Int?>("playListType") ?: throw IllegalArgumentException("Argument \"playListType\" of type integer does not support null values")
            } else {
                __playListType = 0
            }
            return PlayListDialogFragmentArgs(__enterFrom, __plid, __playListType)
        }
    }
}
