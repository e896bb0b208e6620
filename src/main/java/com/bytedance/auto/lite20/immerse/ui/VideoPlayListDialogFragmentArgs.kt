/*
 * Holds the play-list dialog's two integer arguments and moves them between this class, a Bundle
 * and a SavedStateHandle. Both are optional. Each reader substitutes 1 for enterFrom and 0 for
 * playListType when the key is absent, matching the constructor defaults, so an empty Bundle or
 * handle yields VideoPlayListDialogFragmentArgs(1, 0). toBundle always writes both keys.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class VideoPlayListDialogFragmentArgs(
  public val enterFrom: Int = 1,
  public val playListType: Int = 0,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("enterFrom", this.enterFrom)
    result.putInt("playListType", this.playListType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VideoPlayListDialogFragmentArgs {
      // The class loader is set on the bundle before reading from it.
      bundle.classLoader = VideoPlayListDialogFragmentArgs::class.java.classLoader
      val __enterFrom : Int
      // A missing enterFrom would make getInt return 0, not the default 1, so presence is tested
      // first.
      if (bundle.containsKey("enterFrom")) {
        __enterFrom = bundle.getInt("enterFrom")
      } else {
        __enterFrom = 1
      }
      val __playListType : Int
      // For playListType the default and getInt's fallback are both 0, but the key check is kept
      // so the two fields follow the same pattern.
      if (bundle.containsKey("playListType")) {
        __playListType = bundle.getInt("playListType")
      } else {
        __playListType = 0
      }
      return VideoPlayListDialogFragmentArgs(__enterFrom, __playListType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPlayListDialogFragmentArgs {
      val __enterFrom : Int?
      if (savedStateHandle.contains("enterFrom")) {
        __enterFrom = savedStateHandle["enterFrom"]
        // Unlike the bundle path, a stored null is possible here. It throws instead of falling
        // back to 1.
        if (__enterFrom == null) {
          throw IllegalArgumentException("Argument \"enterFrom\" of type integer does not support null values")
        }
      } else {
        __enterFrom = 1
      }
      val __playListType : Int?
      if (savedStateHandle.contains("playListType")) {
        __playListType = savedStateHandle["playListType"]
        if (__playListType == null) {
          throw IllegalArgumentException("Argument \"playListType\" of type integer does not support null values")
        }
      } else {
        __playListType = 0
      }
      return VideoPlayListDialogFragmentArgs(__enterFrom, __playListType)
    }
  }
}
