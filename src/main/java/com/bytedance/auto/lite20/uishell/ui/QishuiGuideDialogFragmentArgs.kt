/*
 * Converts the navigation arguments of a dialog fragment between a typed object and the two forms
 * the navigation library hands over: a Bundle and a SavedStateHandle. Both readers check each key
 * in turn, fall back to the constructor defaults when a key is absent, and reject a missing or
 * null groupId. toBundle writes all four keys, so its output can be read back by fromBundle.
 */
package com.bytedance.auto.lite20.uishell.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QishuiGuideDialogFragmentArgs(
    val type: Int = 0,
    val groupId: String,
    val source: String? = "",
    val mediaType: String? = ""
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QishuiGuideDialogFragmentArgs {
            // Values unparcelled from this bundle are resolved with this class's loader.
            bundle.setClassLoader(QishuiGuideDialogFragmentArgs::class.java.classLoader)
            val __type : Int
            // containsKey separates an absent key, which gets the default 0, from a stored value.
            if(bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                 __type = 0
            }
            val __groupId : String?
            if(bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
                // The key may exist with a null value; groupId is non-null in the constructor, so
                // that case throws here instead.
                if(__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null "+
                            "but was passed a null value.")
                }
            } else {
                // groupId has no default, so every caller must supply it or construction fails.
                throw IllegalArgumentException("Required argument \"groupId\" is missing "+
                        "and does not have an android:defaultValue")
            }
            val __source : String?
            if(bundle.containsKey("source")) {
                // A present key holding null keeps source null, while an absent key yields "". For
                // example, source=null gives null, and no source key gives "".
                __source = bundle.getString("source")
            } else {
                 __source = ""
            }
            val __mediaType : String?
            if(bundle.containsKey("mediaType")) {
                __mediaType = bundle.getString("mediaType")
            } else {
                 __mediaType = ""
            }
            return QishuiGuideDialogFragmentArgs(
               __type,
               __groupId,
               __source,
               __mediaType
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle): QishuiGuideDialogFragmentArgs {
            val __type : Int?
            if (savedStateHandle.contains("type")) {
                // Any stored value that is not an Int makes this cast throw ClassCastException; a
                // null fails because the field is a non-null Int.
                __type = savedStateHandle.get<Any?>("type") as Int?
                if(__type == null) {
                    throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
                }
            } else {
                 __type = 0
            }
            val __groupId : String?
            if (savedStateHandle.contains("groupId")) {
                __groupId = savedStateHandle.get<Any?>("groupId") as String?
                if(__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null "+
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing "+
                        "and does not have an android:defaultValue")
            }
            val __source : String?
            if (savedStateHandle.contains("source")) {
                __source = savedStateHandle.get<Any?>("source") as String?
            } else {
                 __source = ""
            }
            val __mediaType : String?
            if (savedStateHandle.contains("mediaType")) {
                __mediaType = savedStateHandle.get<Any?>("mediaType") as String?
            } else {
                 __mediaType = ""
            }
            return QishuiGuideDialogFragmentArgs(
               __type,
               __groupId,
               __source,
               __mediaType
            )
        }
    }

    /**
     * Null strings are still written under their keys, so a round trip keeps a null source as null
     * rather than turning it into "".
     */
    fun toBundle(): Bundle {
        val __out = Bundle()
            __out.putInt("type", this.type)
            __out.putString("groupId", this.groupId)
            __out.putString("source", this.source)
            __out.putString("mediaType", this.mediaType)
        return __out
    }
}
