/*
 * Holds the five navigation arguments of the secondary home page and converts them to and from a
 * Bundle or a SavedStateHandle under the snake_case keys title, group_id, group_type, section_name
 * and enter_from_page. toBundle writes every field. The two companion readers fall back to the
 * constructor defaults ("" for strings, 0 for the type, the literal text "NULL" for enterFromPage)
 * only when a key is absent.
 */
package com.bytedance.auto.lite20.main.advance.list.page

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HomeSecondaryFragmentArgs constructor(val title: String? = "",
    val groupId: String? = "", val groupType: Int = 0, val sectionName: String? = "",
    val enterFromPage: String? = "NULL") : NavArgs {
  /**
   * Every key is written even when its value is null, so reading the result back gives null for
   * that field rather than the default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("group_id", this.groupId)
    result.putInt("group_type", this.groupType)
    result.putString("section_name", this.sectionName)
    result.putString("enter_from_page", this.enterFromPage)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeSecondaryFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(HomeSecondaryFragmentArgs::class.java.getClassLoader())
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = ""
      }
      val __groupId : String?
      if (bundle.containsKey("group_id")) {
        __groupId = bundle.getString("group_id")
      } else {
        __groupId = ""
      }
      val __groupType : Int
      // getInt is reached only when the key exists; a missing group_type becomes 0, as in the
      // constructor default.
      if (bundle.containsKey("group_type")) {
        __groupType = bundle.getInt("group_type")
      } else {
        __groupType = 0
      }
      val __sectionName : String?
      if (bundle.containsKey("section_name")) {
        __sectionName = bundle.getString("section_name")
      } else {
        __sectionName = ""
      }
      val __enterFromPage : String?
      if (bundle.containsKey("enter_from_page")) {
        __enterFromPage = bundle.getString("enter_from_page")
      } else {
        __enterFromPage = "NULL"
      }
      return HomeSecondaryFragmentArgs(__title, __groupId, __groupType, __sectionName, __enterFromPage)
    }

    /**
     * Same key-by-key fallback as fromBundle, but it reads from a SavedStateHandle, where a stored
     * value can be null.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        HomeSecondaryFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = ""
      }
      val __groupId : String?
      if (savedStateHandle.contains("group_id")) {
        __groupId = savedStateHandle["group_id"]
      } else {
        __groupId = ""
      }
      val __groupType : Int?
      if (savedStateHandle.contains("group_type")) {
        __groupType = savedStateHandle["group_type"]
        // The field is a non-null Int, so a present-but-null group_type is rejected with
        // IllegalArgumentException instead of silently becoming 0.
        if (__groupType == null) {
          throw IllegalArgumentException("Argument \"group_type\" of type integer does not support null values")
        }
      } else {
        __groupType = 0
      }
      val __sectionName : String?
      if (savedStateHandle.contains("section_name")) {
        __sectionName = savedStateHandle["section_name"]
      } else {
        __sectionName = ""
      }
      val __enterFromPage : String?
      if (savedStateHandle.contains("enter_from_page")) {
        __enterFromPage = savedStateHandle["enter_from_page"]
      } else {
        __enterFromPage = "NULL"
      }
      return HomeSecondaryFragmentArgs(__title, __groupId, __groupType, __sectionName, __enterFromPage)
    }
  }
}
