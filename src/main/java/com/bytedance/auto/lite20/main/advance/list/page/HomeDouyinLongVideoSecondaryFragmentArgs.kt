/*
 * Holds the four navigation arguments of the long-video secondary page and converts them to and
 * from a Bundle or a SavedStateHandle. The keys tag_id, title, section_name and enter_from_page
 * match the constants the fragment reads back from its arguments. Both readers require tag_id and
 * reject it when it is missing or null. The other three keys fall back to "" or the text "NULL"
 * only when absent. A key that is present with a null value stays null.
 */
package com.bytedance.auto.lite20.main.advance.list.page

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HomeDouyinLongVideoSecondaryFragmentArgs(
  val tagId: String,
  val title: String? = "",
  val sectionName: String? = "",
  val enterFromPage: String? = "NULL"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // All four keys are written, including null values, so fromBundle finds each key present and
    // keeps those nulls instead of the defaults.
    result.putString("tag_id", this.tagId)
    result.putString("title", this.title)
    result.putString("section_name", this.sectionName)
    result.putString("enter_from_page", this.enterFromPage)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeDouyinLongVideoSecondaryFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = HomeDouyinLongVideoSecondaryFragmentArgs::class.java.classLoader
      val __tagId : String?
      if (bundle.containsKey("tag_id")) {
        __tagId = bundle.getString("tag_id")
        // A present but null tag is rejected just like a missing one, so tagId is never null.
        if (__tagId == null) {
          throw IllegalArgumentException("Argument \"tag_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tag_id\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // A present key keeps its value even if null. A bundle with title set to null yields null,
        // while one without the key yields "".
        __title = bundle.getString("title")
      } else {
        __title = ""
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
        // The default is the four-letter text "NULL", not a null value.
        __enterFromPage = "NULL"
      }
      return HomeDouyinLongVideoSecondaryFragmentArgs(__tagId, __title, __sectionName, __enterFromPage)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        HomeDouyinLongVideoSecondaryFragmentArgs {
      val __tagId : String?
      if (savedStateHandle.contains("tag_id")) {
        // The value type is inferred from the String? declaration above.
        __tagId = savedStateHandle["tag_id"]
        if (__tagId == null) {
          throw IllegalArgumentException("Argument \"tag_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tag_id\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = ""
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
      // Applies the same required and default rules as fromBundle, with no class loader step.
      return HomeDouyinLongVideoSecondaryFragmentArgs(__tagId, __title, __sectionName, __enterFromPage)
    }
  }
}
