/*
 * Gson request body that asks for history items to be deleted, named by item type, source and item
 * ids.
 */
package com.bytedance.auto.lite20.personal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteHistoryRequest(
    @SerializedName("item_type") @Expose val itemType: String,
    @SerializedName("source") @Expose val source: String,
    @SerializedName("item_ids") @Expose val itemIds: List<String>
)
