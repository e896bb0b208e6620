/*
 * Carries the launch arguments of the immersive start screen and converts them to and from a
 * Bundle or a SavedStateHandle under snake_case keys such as "has_tab" and "media_type". toBundle
 * writes every property. fromBundle and fromSavedStateHandle each read every key and fall back to
 * the constructor's default when a key is absent. The two readers differ on keys that are present
 * but hold null or a wrong type, as noted on each.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults are false for flags, -1 for playIndex and startPosition, "" for most strings, "audio"
 * for mediaType and "auto_play" for playMode. Only mediaType is a non-null String; the other
 * strings may hold null.
 */
data class ImmerseStartFragmentArgs(
  val hasTab: Boolean = false,
  val isFeed: Boolean = false,
  val fromCategory: String? = "",
  val category: String? = "",
  val listName: String? = "",
  val enterFromPage: String? = "",
  val plid: String? = "",
  val playIndex: Int = -1,
  val itemId: String? = "",
  val source: String? = "",
  val isAlbum: Boolean = false,
  val mediaType: String = "audio",
  val startPosition: Int = -1,
  val specialMediaId: String? = "",
  val playMode: String? = "auto_play",
  val showList: Boolean = false,
  val exitActivity: Boolean = false,
  val extras: String? = ""
) : NavArgs {
  /**
   * Puts every property, defaults and nulls included, so a bundle made here has all keys. When it
   * is read back with fromBundle, a null string stays null instead of turning into its default.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("has_tab", this.hasTab)
    __result.putBoolean("is_feed", this.isFeed)
    __result.putString("from_category", this.fromCategory)
    __result.putString("category", this.category)
    __result.putString("list_name", this.listName)
    __result.putString("enter_from_page", this.enterFromPage)
    __result.putString("plid", this.plid)
    __result.putInt("play_index", this.playIndex)
    __result.putString("item_id", this.itemId)
    __result.putString("source", this.source)
    __result.putBoolean("is_album", this.isAlbum)
    // mediaType is never null, so fromBundle's null check cannot fire on a bundle written here.
    __result.putString("media_type", this.mediaType)
    __result.putInt("start_position", this.startPosition)
    __result.putString("special_media_id", this.specialMediaId)
    __result.putString("play_mode", this.playMode)
    __result.putBoolean("show_list", this.showList)
    __result.putBoolean("exit_activity", this.exitActivity)
    __result.putString("extras", this.extras)
    return __result
  }

  companion object {
    /**
     * Rebuilds the arguments from a Bundle, such as the fragment arguments that navArgs reads in
     * ImmerseStartFragment.
     */
    @JvmStatic
    fun fromBundle(__bundle: Bundle): ImmerseStartFragmentArgs {
      // The class loader is set before any key is read, so unparcelling the bundle uses this
      // class's loader.
      __bundle.setClassLoader(ImmerseStartFragmentArgs::class.java.getClassLoader())
      val __hasTab : Boolean
      // Each block checks containsKey first, because only a missing key means the default; a
      // present key is read even if its value is false or null.
      if (__bundle.containsKey("has_tab")) {
        __hasTab = __bundle.getBoolean("has_tab")
      } else {
        __hasTab = false
      }
      val __isFeed : Boolean
      if (__bundle.containsKey("is_feed")) {
        __isFeed = __bundle.getBoolean("is_feed")
      } else {
        __isFeed = false
      }
      val __fromCategory : String?
      if (__bundle.containsKey("from_category")) {
        __fromCategory = __bundle.getString("from_category")
      } else {
        __fromCategory = ""
      }
      val __category : String?
      if (__bundle.containsKey("category")) {
        __category = __bundle.getString("category")
      } else {
        __category = ""
      }
      val __listName : String?
      if (__bundle.containsKey("list_name")) {
        __listName = __bundle.getString("list_name")
      } else {
        __listName = ""
      }
      val __enterFromPage : String?
      if (__bundle.containsKey("enter_from_page")) {
        __enterFromPage = __bundle.getString("enter_from_page")
      } else {
        __enterFromPage = ""
      }
      val __plid : String?
      if (__bundle.containsKey("plid")) {
        __plid = __bundle.getString("plid")
      } else {
        __plid = ""
      }
      // getInt yields 0, not -1, when the key exists but holds null or a non-Int value. getBoolean
      // behaves the same way with false.
      val __playIndex : Int
      if (__bundle.containsKey("play_index")) {
        __playIndex = __bundle.getInt("play_index")
      } else {
        __playIndex = -1
      }
      val __itemId : String?
      if (__bundle.containsKey("item_id")) {
        __itemId = __bundle.getString("item_id")
      } else {
        __itemId = ""
      }
      val __source : String?
      if (__bundle.containsKey("source")) {
        __source = __bundle.getString("source")
      } else {
        __source = ""
      }
      val __isAlbum : Boolean
      if (__bundle.containsKey("is_album")) {
        __isAlbum = __bundle.getBoolean("is_album")
      } else {
        __isAlbum = false
      }
      // media_type is the only string whose null value is rejected. A present null from_category,
      // for example, is kept as null.
      val __mediaType : String?
      if (__bundle.containsKey("media_type")) {
        __mediaType = __bundle.getString("media_type")
        // Because getString also returns null for a non-String value, a wrong-typed media_type is
        // rejected here too.
        if (__mediaType == null) {
          throw IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __mediaType = "audio"
      }
      val __startPosition : Int
      if (__bundle.containsKey("start_position")) {
        __startPosition = __bundle.getInt("start_position")
      } else {
        __startPosition = -1
      }
      val __specialMediaId : String?
      if (__bundle.containsKey("special_media_id")) {
        __specialMediaId = __bundle.getString("special_media_id")
      } else {
        __specialMediaId = ""
      }
      // A missing play_mode becomes "auto_play", while a present null play_mode is kept as null.
      val __playMode : String?
      if (__bundle.containsKey("play_mode")) {
        __playMode = __bundle.getString("play_mode")
      } else {
        __playMode = "auto_play"
      }
      val __showList : Boolean
      if (__bundle.containsKey("show_list")) {
        __showList = __bundle.getBoolean("show_list")
      } else {
        __showList = false
      }
      val __exitActivity : Boolean
      if (__bundle.containsKey("exit_activity")) {
        __exitActivity = __bundle.getBoolean("exit_activity")
      } else {
        __exitActivity = false
      }
      val __extras : String?
      if (__bundle.containsKey("extras")) {
        __extras = __bundle.getString("extras")
      } else {
        __extras = ""
      }
      // Values are passed in the constructor's parameter order. Swapping two same-typed values
      // here would still compile and silently mix them up.
      return ImmerseStartFragmentArgs(__hasTab, __isFeed, __fromCategory, __category,
          __listName, __enterFromPage, __plid, __playIndex, __itemId, __source, __isAlbum,
          __mediaType, __startPosition, __specialMediaId, __playMode, __showList, __exitActivity,
          __extras)
    }

    /**
     * Same key mapping and defaults as fromBundle, but read from a SavedStateHandle, whose values
     * are typed objects that may be null.
     */
    @JvmStatic
    fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): ImmerseStartFragmentArgs {
      // Unlike fromBundle, a present has_tab holding null throws IllegalArgumentException instead
      // of becoming false. Every Boolean and Int key in this method follows that rule.
      val __hasTab : Boolean?
      if (__savedStateHandle.contains("has_tab")) {
        __hasTab = __savedStateHandle["has_tab"]
        if (__hasTab == null) {
          throw IllegalArgumentException("Argument \"has_tab\" of type boolean does not support null values")
        }
      } else {
        __hasTab = false
      }
      val __isFeed : Boolean?
      if (__savedStateHandle.contains("is_feed")) {
        __isFeed = __savedStateHandle["is_feed"]
        if (__isFeed == null) {
          throw IllegalArgumentException("Argument \"is_feed\" of type boolean does not support null values")
        }
      } else {
        __isFeed = false
      }
      // String keys are stored as found, so a present null from_category gives null rather than
      // "".
      val __fromCategory : String?
      if (__savedStateHandle.contains("from_category")) {
        __fromCategory = __savedStateHandle["from_category"]
      } else {
        __fromCategory = ""
      }
      val __category : String?
      if (__savedStateHandle.contains("category")) {
        __category = __savedStateHandle["category"]
      } else {
        __category = ""
      }
      val __listName : String?
      if (__savedStateHandle.contains("list_name")) {
        __listName = __savedStateHandle["list_name"]
      } else {
        __listName = ""
      }
      val __enterFromPage : String?
      if (__savedStateHandle.contains("enter_from_page")) {
        __enterFromPage = __savedStateHandle["enter_from_page"]
      } else {
        __enterFromPage = ""
      }
      val __plid : String?
      if (__savedStateHandle.contains("plid")) {
        __plid = __savedStateHandle["plid"]
      } else {
        __plid = ""
      }
      // Example: no play_index key gives -1, play_index 3 gives 3, and play_index mapped to null
      // throws.
      val __playIndex : Int?
      if (__savedStateHandle.contains("play_index")) {
        __playIndex = __savedStateHandle["play_index"]
        if (__playIndex == null) {
          throw IllegalArgumentException("Argument \"play_index\" of type integer does not support null values")
        }
      } else {
        __playIndex = -1
      }
      val __itemId : String?
      if (__savedStateHandle.contains("item_id")) {
        __itemId = __savedStateHandle["item_id"]
      } else {
        __itemId = ""
      }
      val __source : String?
      if (__savedStateHandle.contains("source")) {
        __source = __savedStateHandle["source"]
      } else {
        __source = ""
      }
      val __isAlbum : Boolean?
      if (__savedStateHandle.contains("is_album")) {
        __isAlbum = __savedStateHandle["is_album"]
        if (__isAlbum == null) {
          throw IllegalArgumentException("Argument \"is_album\" of type boolean does not support null values")
        }
      } else {
        __isAlbum = false
      }
      // As in fromBundle, a null media_type throws and a missing one becomes "audio".
      val __mediaType : String?
      if (__savedStateHandle.contains("media_type")) {
        __mediaType = __savedStateHandle["media_type"]
        if (__mediaType == null) {
          throw IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value")
        }
      } else {
        __mediaType = "audio"
      }
      val __startPosition : Int?
      if (__savedStateHandle.contains("start_position")) {
        __startPosition = __savedStateHandle["start_position"]
        if (__startPosition == null) {
          throw IllegalArgumentException("Argument \"start_position\" of type integer does not support null values")
        }
      } else {
        __startPosition = -1
      }
      val __specialMediaId : String?
      if (__savedStateHandle.contains("special_media_id")) {
        __specialMediaId = __savedStateHandle["special_media_id"]
      } else {
        __specialMediaId = ""
      }
      val __playMode : String?
      if (__savedStateHandle.contains("play_mode")) {
        __playMode = __savedStateHandle["play_mode"]
      } else {
        __playMode = "auto_play"
      }
      val __showList : Boolean?
      if (__savedStateHandle.contains("show_list")) {
        __showList = __savedStateHandle["show_list"]
        if (__showList == null) {
          throw IllegalArgumentException("Argument \"show_list\" of type boolean does not support null values")
        }
      } else {
        __showList = false
      }
      val __exitActivity : Boolean?
      if (__savedStateHandle.contains("exit_activity")) {
        __exitActivity = __savedStateHandle["exit_activity"]
        if (__exitActivity == null) {
          throw IllegalArgumentException("Argument \"exit_activity\" of type boolean does not support null values")
        }
      } else {
        __exitActivity = false
      }
      // ImmerseStartFragment compares extras with "redirect", so a null read here simply fails
      // that test.
      val __extras : String?
      if (__savedStateHandle.contains("extras")) {
        __extras = __savedStateHandle["extras"]
      } else {
        __extras = ""
      }
      // Same positional order as the return in fromBundle.
      return ImmerseStartFragmentArgs(__hasTab, __isFeed, __fromCategory, __category,
          __listName, __enterFromPage, __plid, __playIndex, __itemId, __source, __isAlbum,
          __mediaType, __startPosition, __specialMediaId, __playMode, __showList, __exitActivity,
          __extras)
    }
  }
}
