/*
 * Holds one series' ranking data, which Gson reads from the JSON keys named in the annotations.
 * equals, hashCode and toString all work over the same four nullable fields, so equal objects hash
 * alike and null fields are handled the same way in each.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

class SeriesRankInfoStruct {
    @SerializedName("rank_card_text")
    var rankCardText: String? = null

    @SerializedName("rank")
    var rank: Int? = null

    @SerializedName("rank_type")
    var rankType: String? = null

    @SerializedName("rank_schema")
    var rankSchema: String? = null
    private var serialVersionUID: Long = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SeriesRankInfoStruct) {
            return false
        }
        // Kotlin == on nullable values is null-safe, so two nulls count as equal.
        return rankCardText == other.rankCardText && rank == other.rank && rankType == other.rankType && rankSchema == other.rankSchema
    }

    override fun hashCode(): Int {
        var hash = 0
        // Each step multiplies by 37 and adds the field's hash, with null counting as 0; e.g. only
        // rank = 5 gives 0, 5, 185, then 6845.
        hash = hash * 37 + (rankCardText?.hashCode() ?: 0)
        hash = hash * 37 + (rank?.hashCode() ?: 0)
        hash = hash * 37 + (rankType?.hashCode() ?: 0)
        hash = hash * 37 + (rankSchema?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Only non-null fields are printed, each prefixed with ", "; if all are null, replace on
        // the empty builder still yields "SeriesRankInfoStruct{}".
        rankCardText?.let {
            sb.append(", rank_card_text=")
            sb.append(it)
        }
        rank?.let {
            sb.append(", rank=")
            sb.append(it.toString())
        }
        rankType?.let {
            sb.append(", rank_type=")
            sb.append(it)
        }
        rankSchema?.let {
            sb.append(", rank_schema=")
            sb.append(it)
        }
        // The leading ", " of the first entry is replaced by the class prefix
        return sb.replace(0, 2, "SeriesRankInfoStruct{").append('}').toString()
    }
}
