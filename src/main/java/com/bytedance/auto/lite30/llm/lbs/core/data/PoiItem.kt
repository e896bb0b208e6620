/*
 * Holds one point of interest as Gson decodes it from JSON, mapping snake_case keys such as poi_id
 * and distance_meter to Kotlin properties. Location comes both as text (province, city, district,
 * address) and as float coordinates, and distance comes both as display text and as whole meters.
 */
package com.bytedance.auto.lite30.llm.lbs.core.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call,
 * which leaves absent keys at their defaults. An absent poi_id therefore stays Long.MIN_VALUE
 * rather than 0.
 */
data class PoiItem(
  @Expose
  @SerializedName("poi_id")
  val id: Long = Long.MIN_VALUE,
  @Expose
  @SerializedName("poi_name")
  val name: String = "",
  @Expose
  @SerializedName("cover_pics")
  val coverPics: List<String> = emptyList(),
  @Expose
  @SerializedName("has_video")
  val hasVideo: Boolean = false,
  @Expose
  @SerializedName("province")
  val province: String = "",
  @Expose
  @SerializedName("city")
  val city: String = "",
  @Expose
  @SerializedName("district")
  val district: String = "",
  @Expose
  @SerializedName("address")
  val address: String = "",
  @Expose
  @SerializedName("longitude")
  val longitude: Float = 0F,
  @Expose
  @SerializedName("latitude")
  val latitude: Float = 0F,
  @Expose
  @SerializedName("distance")
  val distance: String = "",
  @Expose
  @SerializedName("distance_meter")
  val distanceMeter: Int = 0,
  @Expose
  @SerializedName("cost")
  val cost: String = "",
  @Expose
  @SerializedName("rating")
  val rating: String = "",
  @Expose
  @SerializedName("type_name")
  val typeName: String = "",
  @Expose
  @SerializedName("tags")
  val tags: List<String>? = emptyList(),
  @Expose
  @SerializedName("main_pics")
  val mainPics: List<String> = emptyList()
)
