/*
 * Holds the router's eleven navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle, using the same snake_case keys and defaults in every direction. A key that is
 * absent gets its default. A key that is present is taken as stored, so a nullable field can
 * become null even when its default is not. contentType and mediaType are non-null, so a present
 * key holding null throws IllegalArgumentException instead of falling back.
 */
package com.bytedance.auto.lite30.llm.router

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * cardAttrStyle, source and itemId are nullable yet default to non-null values. The readers below
 * repeat these same defaults.
 */
data class CardRouterFragmentArgs(
    val contentType: String = "",
    val fromSdk: Boolean = false,
    val cardAttrStyle: String? = "style_default",
    val searchKey: String? = null,
    val lbsPoiId: String? = null,
    val videoSearchId: String? = null,
    val videoSearchIds: String? = null,
    val source: String? = "",
    val playIndex: Int = -1,
    val itemId: String? = "",
    val mediaType: String = "audio"
) : NavArgs {

    /**
     * Writes every field, nulls included, so every key is present afterwards. fromBundle on the
     * result therefore returns the same values, including nulls, rather than defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("content_type", this.contentType)
        result.putBoolean("from_sdk", this.fromSdk)
        result.putString("card_attr_style", this.cardAttrStyle)
        result.putString("search_key", this.searchKey)
        result.putString("lbs_poi_id", this.lbsPoiId)
        result.putString("video_search_id", this.videoSearchId)
        result.putString("video_search_ids", this.videoSearchIds)
        result.putString("source", this.source)
        result.putInt("play_index", this.playIndex)
        result.putString("item_id", this.itemId)
        result.putString("media_type", this.mediaType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardRouterFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = CardRouterFragmentArgs::class.java.classLoader
            val contentType: String
            // containsKey separates a missing key, which yields "", from a key mapped to null,
            // which is rejected.
            if (bundle.containsKey("content_type")) {
                contentType = bundle.getString("content_type") ?: throw IllegalArgumentException("Argument \"content_type\" is marked as non-null but was passed a null value.")
            } else {
                contentType = ""
            }
            val fromSdk: Boolean = if (bundle.containsKey("from_sdk")) {
                bundle.getBoolean("from_sdk")
            } else {
                false
            }
            // A key present with a null value yields null here, not "style_default", because only
            // absence triggers the default.
            val cardAttrStyle: String? = if (bundle.containsKey("card_attr_style")) {
                bundle.getString("card_attr_style")
            } else {
                "style_default"
            }
            val searchKey: String? = if (bundle.containsKey("search_key")) {
                bundle.getString("search_key")
            } else {
                null
            }
            val lbsPoiId: String? = if (bundle.containsKey("lbs_poi_id")) {
                bundle.getString("lbs_poi_id")
            } else {
                null
            }
            val videoSearchId: String? = if (bundle.containsKey("video_search_id")) {
                bundle.getString("video_search_id")
            } else {
                null
            }
            val videoSearchIds: String? = if (bundle.containsKey("video_search_ids")) {
                bundle.getString("video_search_ids")
            } else {
                null
            }
            val source: String? = if (bundle.containsKey("source")) {
                bundle.getString("source")
            } else {
                ""
            }
            // Absent gives -1. A present key is read with getInt, which yields 0 if the stored
            // value is not an Int.
            val playIndex: Int = if (bundle.containsKey("play_index")) {
                bundle.getInt("play_index")
            } else {
                -1
            }
            val itemId: String? = if (bundle.containsKey("item_id")) {
                bundle.getString("item_id")
            } else {
                ""
            }
            val mediaType: String
            // Same rule as contentType: missing means "audio", and an explicit null throws.
            if (bundle.containsKey("media_type")) {
                mediaType = bundle.getString("media_type") ?: throw IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.")
            } else {
                mediaType = "audio"
            }
            return CardRouterFragmentArgs(contentType, fromSdk, cardAttrStyle, searchKey, lbsPoiId, videoSearchId, videoSearchIds, source, playIndex, itemId, mediaType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardRouterFragmentArgs {
            val contentType : String?
            if (savedStateHandle.contains("content_type")) {
                contentType = savedStateHandle["content_type"]
                if (contentType == null) {
                    throw IllegalArgumentException("Argument \"content_type\" is marked as non-null but was passed a null value")
                }
            } else {
                contentType = ""
            }
            val fromSdk : Boolean
            if (savedStateHandle.contains("from_sdk")) {
                // Read as a nullable Boolean so a stored null can be rejected before it is
                // assigned to the non-null field.
                val fromSdkChecked : Boolean? = savedStateHandle["from_sdk"]
                if (fromSdkChecked == null) {
                    throw IllegalArgumentException("Argument \"from_sdk\" of type boolean does not support null values")
                }
                fromSdk = fromSdkChecked
            } else {
                fromSdk = false
            }
            val cardAttrStyle : String?
            if (savedStateHandle.contains("card_attr_style")) {
                cardAttrStyle = savedStateHandle["card_attr_style"]
            } else {
                cardAttrStyle = "style_default"
            }
            val searchKey : String?
            if (savedStateHandle.contains("search_key")) {
                searchKey = savedStateHandle["search_key"]
            } else {
                searchKey = null
            }
            val lbsPoiId : String?
            if (savedStateHandle.contains("lbs_poi_id")) {
                lbsPoiId = savedStateHandle["lbs_poi_id"]
            } else {
                lbsPoiId = null
            }
            val videoSearchId : String?
            if (savedStateHandle.contains("video_search_id")) {
                videoSearchId = savedStateHandle["video_search_id"]
            } else {
                videoSearchId = null
            }
            val videoSearchIds : String?
            if (savedStateHandle.contains("video_search_ids")) {
                videoSearchIds = savedStateHandle["video_search_ids"]
            } else {
                videoSearchIds = null
            }
            val source : String?
            if (savedStateHandle.contains("source")) {
                source = savedStateHandle["source"]
            } else {
                source = ""
            }
            val playIndex : Int
            if (savedStateHandle.contains("play_index")) {
                // Same nullable read as fromSdk, so a null is caught before it reaches the Int
                // field.
                val playIndexChecked : Int? = savedStateHandle["play_index"]
                if (playIndexChecked == null) {
                    throw IllegalArgumentException("Argument \"play_index\" of type integer does not support null values")
                }
                playIndex = playIndexChecked
            } else {
                playIndex = -1
            }
            val itemId : String?
            if (savedStateHandle.contains("item_id")) {
                itemId = savedStateHandle["item_id"]
            } else {
                itemId = ""
            }
            val mediaType : String?
            if (savedStateHandle.contains("media_type")) {
                // Unlike the nullable string fields, a stored null for this key is an error, not a
                // value.
                mediaType = savedStateHandle["media_type"]
                if (mediaType == null) {
                    throw IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value")
                }
            } else {
                mediaType = "audio"
            }
            return CardRouterFragmentArgs(contentType, fromSdk, cardAttrStyle, searchKey, lbsPoiId, videoSearchId, videoSearchIds, source, playIndex, itemId, mediaType)
        }
    }
}
