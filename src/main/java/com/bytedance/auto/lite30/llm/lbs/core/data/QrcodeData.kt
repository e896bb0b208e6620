/*
 * Carries the url string from JSON, left empty when the key is absent.
 */
package com.bytedance.auto.lite30.llm.lbs.core.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QrcodeData(
  @Expose
  @SerializedName("url")
  val url: String = ""
)
