/*
 * Gson reads a tagged place's id, name, address, city and coordinates. An absent latitude or
 * longitude stays 0.0, which cannot be told apart from a real zero.
 */
package com.bytedance.awemeopen.bizmodels.feed.poi

import com.google.gson.annotations.SerializedName

/**
 * A place an item is tagged with.
 */
class PoiStruct {
    @SerializedName("poi_id")
    var poiId: String? = null

    @SerializedName("poi_name")
    var poiName: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double = 0.0

    @SerializedName("type_name")
    var typeName: String? = null
}
