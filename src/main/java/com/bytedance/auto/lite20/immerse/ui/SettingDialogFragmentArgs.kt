/*
 * Holds the setting dialog's two arguments and converts them to and from a Bundle or a
 * SavedStateHandle. toBundle writes under "setting_type" and "media_type", and both readers look
 * up those same keys, so renaming a key on only one side breaks the round trip. settingType is
 * required when reading. mediaType becomes "audio" only when its key is absent.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SettingDialogFragmentArgs(
  public val settingType: Int,
  public val mediaType: String = "audio",
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("setting_type", this.settingType)
    result.putString("media_type", this.mediaType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SettingDialogFragmentArgs {
      // The class loader is set before any read so that values unparcelled from the bundle resolve
      // against the loader that loaded this class.
      bundle.classLoader = SettingDialogFragmentArgs::class.java.classLoader
      val __settingType : Int
      // The key is checked before getInt because getInt returns 0 for a missing key, which would
      // hide a missing required argument.
      if (bundle.containsKey("setting_type")) {
        __settingType = bundle.getInt("setting_type")
      } else {
        throw IllegalArgumentException("Required argument \"setting_type\" is missing and does not have an android:defaultValue")
      }
      val __mediaType : String?
      if (bundle.containsKey("media_type")) {
        __mediaType = bundle.getString("media_type")
        // A key that is present but holds null is rejected, not defaulted. For example,
        // media_type=null throws, while a bundle without media_type yields "audio".
        if (__mediaType == null) {
          throw IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __mediaType = "audio"
      }
      return SettingDialogFragmentArgs(__settingType, __mediaType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingDialogFragmentArgs {
      val __settingType : Int?
      if (savedStateHandle.contains("setting_type")) {
        // The handle returns a boxed, nullable Int, so a stored null reaches this point and is
        // rejected instead of being unboxed.
        __settingType = savedStateHandle["setting_type"]
        if (__settingType == null) {
          throw IllegalArgumentException("Argument \"setting_type\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"setting_type\" is missing and does not have an android:defaultValue")
      }
      val __mediaType : String?
      if (savedStateHandle.contains("media_type")) {
        __mediaType = savedStateHandle["media_type"]
        if (__mediaType == null) {
          throw IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value")
        }
      } else {
        // This is the same fallback used by the constructor and by fromBundle, so all three paths
        // agree when mediaType is not given.
        __mediaType = "audio"
      }
      return SettingDialogFragmentArgs(__settingType, __mediaType)
    }
  }
}
