/*
 * Gson-mapped page of cards for one group, with paging hints and a locally tracked selected index.
 */
package com.bytedance.auto.lite20.main.advance.list.data

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GroupContent(
    @Expose
    @SerializedName("group_id") val groupId: String = "",
    @Expose
    @SerializedName("list") val listResponse: List<Card>? = emptyList(),
    @SerializedName("has_more") val hasMore: Boolean = false,
    @SerializedName("next_page") val nextPage: Int = 0,
    @SerializedName("next_offset") val nextOffset: Int = 0,
) {
    var selectedIndex = 0
    val list: List<Card>
        get() = listResponse ?: emptyList()

    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

}
