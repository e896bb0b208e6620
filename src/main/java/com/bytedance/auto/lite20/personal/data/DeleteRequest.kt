/*
 * Gson request body for deleting items, keyed by media type and source, carrying the ids to
 * remove.
 */
package com.bytedance.auto.lite20.personal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteRequest(
    @SerializedName("media_type") @Expose val mediaType: String,
    @SerializedName("source") @Expose val source: String,
    @SerializedName("item_ids") @Expose val itemIds: List<String>
)
