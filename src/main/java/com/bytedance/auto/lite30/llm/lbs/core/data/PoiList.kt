/*
 * Wraps a titled list of PoiItem entries, which Gson decodes from the title and list keys.
 */
package com.bytedance.auto.lite30.llm.lbs.core.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PoiList(
  @Expose
  @SerializedName("title")
  val title: String = "",
  @Expose
  @SerializedName("list")
  val list: List<PoiItem>? = emptyList()
)
